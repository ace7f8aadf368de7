/*
 * Converts the SDK's IDCardResult, from either card side, into the OCRIDCardResult delivered
 * through IDCardListener. Each of nine SDK fields is copied as its words only when present, so
 * fields the result lacks stay unset.
 */
package com.allero.bd_ocr;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.allero.ocr_base.Convert;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRIDCardResult;

public class IdCardResultConverter implements Convert {

    private static final String TAG = IdCardResultConverter.class.getSimpleName();
    Gson gson = new Gson();

    @Override
    public Object convert(Object src) {
        IDCardResult origin = (IDCardResult) src;
        return parseIdCard(origin);
    }

    public OCRIDCardResult parseIdCard(IDCardResult origin) {
        // toString is called on origin before anything else, so origin must be non-null.
        LogUtil.d(TAG, "convert = " + origin.toString());
        OCRIDCardResult dst = new OCRIDCardResult();

        if (origin.getAddress() != null) {
            dst.setAddress(origin.getAddress().getWords());
        }
        if (origin.getBirthday() != null) {
            dst.setBirthday(origin.getBirthday().getWords());
        }

        if (origin.getName() != null) {
            dst.setName(origin.getName().getWords());
        }

        if (origin.getGender() != null) {
            dst.setGender(origin.getGender().getWords());
        }

        if (origin.getEthnic() != null) {
            dst.setEthnic(origin.getEthnic().getWords());
        }

        if (origin.getExpiryDate() != null) {
            dst.setExpireDate(origin.getExpiryDate().getWords());
        }

        if (origin.getIdNumber() != null) {
            dst.setIdNumber(origin.getIdNumber().getWords());
        }

        if (origin.getSignDate() != null) {
            dst.setSignDate(origin.getSignDate().getWords());
        }

        if (origin.getIssueAuthority() != null) {
            dst.setIssueAuthority(origin.getIssueAuthority().getWords());
        }

        LogUtil.d(TAG, "convert result = " + dst.toString());
        return dst;
    }
}
