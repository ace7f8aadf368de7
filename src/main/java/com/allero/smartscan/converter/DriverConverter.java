/*
 * Copies the ten fields of an OCR driver result into a new DriverRecorder behind the generic
 * Convert interface. This includes name, gender, dates, class level and license number.
 */
package com.allero.smartscan.converter;

import com.allero.ocr_base.Convert;
import com.allero.ocr_base.OCRDriverResult;
import com.allero.smartscan.bean.DriverRecorder;

public class DriverConverter implements Convert {
    @Override
    public Object convert(Object object) {
        // The input must be an OCRDriverResult; any other type fails the cast with
        // ClassCastException.
        DriverRecorder recorder = convertDriverResult((OCRDriverResult) object);
        return recorder;
    }

    public DriverRecorder convertDriverResult(OCRDriverResult driverResult) {
        DriverRecorder recorder = new DriverRecorder();
        recorder.setAddress(driverResult.getAddress());
        recorder.setBirthday(driverResult.getBirthday());
        recorder.setCountry(driverResult.getCountry());
        recorder.setExpireDate(driverResult.getExpireDate());
        recorder.setFirstDate(driverResult.getFirstDate());
        recorder.setGender(driverResult.getGender());
        recorder.setLevel(driverResult.getLevel());
        // The source getter is named getLiceseNum, and it feeds the recorder's license number.
        recorder.setLicenseNum(driverResult.getLiceseNum());
        recorder.setName(driverResult.getName());
        recorder.setSignTime(driverResult.getSignTime());
        return recorder;
    }
}
