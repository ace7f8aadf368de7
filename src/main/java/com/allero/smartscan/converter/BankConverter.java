package com.allero.smartscan.converter;

import com.allero.ocr_base.OCRBankResult;
import com.allero.smartscan.bean.BankRecorder;
import com.allero.translate_base.Convert;

public class BankConverter implements Convert {
    @Override
    public Object convert(Object object) {
        BankRecorder recorder = convertBankResult((OCRBankResult) object);
        return recorder;
    }

    public BankRecorder convertBankResult(OCRBankResult OCRBankResult) {
        BankRecorder recorder = new BankRecorder();
        recorder.setCardNum(OCRBankResult.getCardNum());
        recorder.setCardType(OCRBankResult.getCardType());
        recorder.setIssuAuthority(OCRBankResult.getIssueAuthority());
        return recorder;
    }
}
