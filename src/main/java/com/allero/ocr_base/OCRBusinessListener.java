/*
 * Callback pair for business-document recognition: an OCRBusinessResult, or an integer code and
 * message.
 */
package com.allero.ocr_base;

public interface OCRBusinessListener {
    void onSuccess(OCRBusinessResult result);

    void onFailed(int code, String message);
}
