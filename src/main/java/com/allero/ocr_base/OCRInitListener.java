/*
 * Callback pair for OCR initialisation: a success with no arguments, or an integer code and
 * message.
 */
package com.allero.ocr_base;

public interface OCRInitListener {
    void onSuccess();
    void onFailed(int code, String msg);
}
