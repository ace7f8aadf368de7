/*
 * Callback pair for ID-card recognition: a result on success, or an integer code and message.
 */
package com.allero.ocr_base;

public interface IDCardListener {
    void onSuccess(OCRIDCardResult result);

    void onFailed(int code, String errorMsg);
}
