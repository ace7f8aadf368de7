/*
 * Callback pair for bank-card recognition: an OCRBankResult, or an integer code and message.
 */
package com.allero.ocr_base;

public interface OCRBankListener {
    void onSuccess(OCRBankResult result);

    void onFailed(int code, String message);
}
