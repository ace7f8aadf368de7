/*
 * Maps an OCR business result onto a new BusinessRecorder field by field. Exposing this through
 * the generic Convert interface lets callers convert without knowing the concrete types.
 */
package com.allero.smartscan.converter;

import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRBusinessResult;
import com.allero.smartscan.bean.BusinessRecorder;

public class BusinessConverter implements Convert {
    @Override
    public Object convert(Object object) {
        // The input must be an OCRBusinessResult; any other type fails the cast with
        // ClassCastException.
        BusinessRecorder recorder = convertBusinessResult((OCRBusinessResult) object);
        return recorder;
    }

    public BusinessRecorder convertBusinessResult(OCRBusinessResult businessResult) {
        // The seven values are copied as they are, with no check for null or empty strings.
        BusinessRecorder recorder = new BusinessRecorder();
        recorder.setAddress(businessResult.getAddress());
        recorder.setBirthday(businessResult.getBirthday());
        recorder.setBusinessCode(businessResult.getBusinessCode());
        recorder.setComponyName(businessResult.getComponyName());
        recorder.setCreditCode(businessResult.getCreditCode());
        recorder.setLegalPerson(businessResult.getLegalPerson());
        recorder.setExpireDate(businessResult.getExpireDate());
        return recorder;
    }
}
