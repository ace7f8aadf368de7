package com.allero.bd_ocr;

import com.allero.bd_ocr.resp.BDBusinessResp;
import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRBusinessResult;

/**
 * Turns a parsed business-license response into OCRBusinessResult. convert casts its argument to
 * BDBusinessResp.
 */
public class BusinessResultConverter implements Convert {

    @Override
    public Object convert(Object src) {
        BDBusinessResp origin = (BDBusinessResp) src;
        return parseBusiness(origin);
    }

    /**
     * origin and its words_result must be non-null. Each field is copied only when present, so
     * missing ones keep their OCRBusinessResult defaults.
     */
    public OCRBusinessResult parseBusiness(BDBusinessResp origin) {
        BDBusinessResp.WordsResultBean tmp = origin.getWords_result();

        OCRBusinessResult dst = new OCRBusinessResult();
        if (tmp.get地址() != null) {
            dst.setAddress(tmp.get地址().getWords());
        }
        if (tmp.get单位名称() != null) {
            dst.setComponyName(tmp.get单位名称().getWords());
        }
        if (tmp.get成立日期() != null) {
            dst.setBirthday(tmp.get成立日期().getWords());
        }
        if (tmp.get有效期() != null) {
            dst.setExpireDate(tmp.get有效期().getWords());
        }
        if (tmp.get社会信用代码() != null) {
            dst.setCreditCode(tmp.get社会信用代码().getWords());
        }
        if (tmp.get法人() != null) {
            dst.setLegalPerson(tmp.get法人().getWords());
        }

        if (tmp.get证件编号() != null) {
            dst.setBusinessCode(tmp.get证件编号().getWords());
        }
        return dst;
    }
}
