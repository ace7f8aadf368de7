/*
 * Copies business-license fields that Gson read into BDBusinessResp.WordsResultBean onto an
 * OCRBusinessResult, one getter per setter; for example, get成立日期 feeds setBirthday and get证件编号
 * feeds setBusinessCode. Each field is copied only when its bean is non-null, so absent fields
 * keep OCRBusinessResult's defaults. convert is the untyped entry point and casts its argument to
 * BDBusinessResp.
 */
package com.allero.bd_ocr;

import com.allero.bd_ocr.resp.BDBusinessResp;
import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRBusinessResult;

public class BusinessResultConverter implements Convert {

    @Override
    public Object convert(Object src) {
        BDBusinessResp origin = (BDBusinessResp) src;
        return parseBusiness(origin);
    }

    public OCRBusinessResult parseBusiness(BDBusinessResp origin) {
        BDBusinessResp.WordsResultBean wordsResult = origin.getWords_result();

        OCRBusinessResult dst = new OCRBusinessResult();
        if (wordsResult.get地址() != null) {
            dst.setAddress(wordsResult.get地址().getWords());
        }
        if (wordsResult.get单位名称() != null) {
            dst.setComponyName(wordsResult.get单位名称().getWords());
        }
        if (wordsResult.get成立日期() != null) {
            dst.setBirthday(wordsResult.get成立日期().getWords());
        }
        if (wordsResult.get有效期() != null) {
            dst.setExpireDate(wordsResult.get有效期().getWords());
        }
        if (wordsResult.get社会信用代码() != null) {
            dst.setCreditCode(wordsResult.get社会信用代码().getWords());
        }
        if (wordsResult.get法人() != null) {
            dst.setLegalPerson(wordsResult.get法人().getWords());
        }

        if (wordsResult.get证件编号() != null) {
            dst.setBusinessCode(wordsResult.get证件编号().getWords());
        }
        return dst;
    }
}
