/*
 * Copies the nine text fields of an OCR ID card result into a new IDCardRecorder, behind the
 * generic Convert interface used by the other converters.
 */
package com.allero.smartscan.converter;

import com.allero.ocr_base.OCRIDCardResult;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.translate_base.Convert;

public class IDCardConverter implements Convert {


    @Override
    public Object convert(Object object) {
        // The input must be an OCRIDCardResult; any other type fails the cast with
        // ClassCastException.
        IDCardRecorder recorder = convertIdCardResult((OCRIDCardResult) object);
        return recorder;
    }

    public IDCardRecorder convertIdCardResult(OCRIDCardResult idCardResult) {
        // Each value is copied as it is, with no null or format check, so empty OCR fields stay
        // empty in the recorder.
        IDCardRecorder recorder = new IDCardRecorder();
        recorder.setAddress(idCardResult.getAddress());
        recorder.setBirthday(idCardResult.getBirthday());
        recorder.setEthnic(idCardResult.getEthnic());
        recorder.setExpireDate(idCardResult.getExpireDate());
        recorder.setName(idCardResult.getName());
        recorder.setIdNumber(idCardResult.getIdNumber());
        recorder.setGender(idCardResult.getGender());
        recorder.setSignDate(idCardResult.getSignDate());
        recorder.setIssueAuthority(idCardResult.getIssueAuthority());
        return recorder;
    }

}
