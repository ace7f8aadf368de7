/*
 * Turns an OCR bank card result into a BankRecorder behind the generic Convert interface.
 */
package com.allero.smartscan.converter;

import com.allero.ocr_base.OCRBankResult;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.translate_base.Convert;

public class BankConverter implements Convert {
    @Override
    public Object convert(Object object) {
        // Any argument that is not an OCRBankResult fails this cast with ClassCastException.
        BankRecorder recorder = convertBankResult((OCRBankResult) object);
        return recorder;
    }

    public BankRecorder convertBankResult(OCRBankResult bankResult) {
        BankRecorder recorder = new BankRecorder();
        recorder.setCardNum(bankResult.getCardNum());
        recorder.setCardType(bankResult.getCardType());
        // The result's issue authority fills the recorder's issuAuthority field.
        recorder.setIssuAuthority(bankResult.getIssueAuthority());
        return recorder;
    }
}
