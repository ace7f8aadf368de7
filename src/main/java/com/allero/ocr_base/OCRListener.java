/*
 * Generic recognition callback that delivers an OCRResult, or an integer code and message on
 * failure.
 */
package com.allero.ocr_base;

public interface OCRListener {
    void onSuccess(OCRResult result);

    void onFailed(int code, String errorMsg);
}
