/*
 * Callback pair for driver-licence recognition: an OCRDriverResult, or an integer code and
 * message.
 */
package com.allero.ocr_base;

public interface OCRDriverListener {
    void onSuccess(OCRDriverResult result);

    void onFailed(int code, String message);
}
