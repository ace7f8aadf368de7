/*
 * Callback for ID-card setup with a failure method only; it declares no success method.
 */
package com.allero.ocr_base;

public interface OCRIDCardInitListener {
    void onFailed(int code, String message);
}
