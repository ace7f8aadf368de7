/*
 * Maps a BDDriverResp read from driving-license JSON onto an OCRDriverResult, copying the words of
 * each recognized field that is present. A reply without words_result yields null rather than an
 * empty result, and BaiduOcrApi hands that null to onSuccess. convert casts its argument and
 * delegates to parseDriver.
 */
package com.allero.bd_ocr;

import com.allero.bd_ocr.resp.BDDriverResp;
import com.allero.ocr_base.Convert;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRDriverResult;

public class DriverResultConverter implements Convert {

    private static final String TAG = DriverResultConverter.class.getSimpleName();

    @Override
    public Object convert(Object src) {
        BDDriverResp origin = (BDDriverResp) src;
        return parseDriver(origin);
    }

    public OCRDriverResult parseDriver(BDDriverResp origin) {
        // origin must be non-null, because toString is called on it before any check.
        LogUtil.d(TAG, "convert origin = " + origin.toString());
        OCRDriverResult dst = new OCRDriverResult();
        if (origin.getWords_result() == null) {
            dst = null;
        } else {
            // Each of the ten fields is copied only when its bean exists; for example, get有效起始日期
            // feeds setSignTime and get证号 feeds setLiceseNum. Missing ones stay at
            // OCRDriverResult's defaults.
            if (origin.getWords_result().get住址() != null) {
                dst.setAddress(origin.getWords_result().get住址().getWords());
            }
            if (origin.getWords_result().get准驾车型() != null) {
                dst.setLevel(origin.getWords_result().get准驾车型().getWords());
            }
            if (origin.getWords_result().get出生日期() != null) {
                dst.setBirthday(origin.getWords_result().get出生日期().getWords());
            }
            if (origin.getWords_result().get初次领证日期() != null) {
                dst.setFirstDate(origin.getWords_result().get初次领证日期().getWords());
            }
            if (origin.getWords_result().get国籍() != null) {
                dst.setCountry(origin.getWords_result().get国籍().getWords());
            }
            if (origin.getWords_result().get姓名() != null) {
                dst.setName(origin.getWords_result().get姓名().getWords());
            }
            if (origin.getWords_result().get性别() != null) {
                dst.setGender(origin.getWords_result().get性别().getWords());
            }
            if (origin.getWords_result().get有效期限() != null) {
                dst.setExpireDate(origin.getWords_result().get有效期限().getWords());
            }
            if (origin.getWords_result().get有效起始日期() != null) {
                dst.setSignTime(origin.getWords_result().get有效起始日期().getWords());
            }
            if (origin.getWords_result().get证号() != null) {
                dst.setLiceseNum(origin.getWords_result().get证号().getWords());
            }
            LogUtil.d(TAG, "dst = " + dst.toString());
        }
        return dst;
    }
}
