package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the cloud OCR SDK's error type, written from its callers: a failure of the local
 * OCR stand-in, with a code and a message.
 */
public class OCRError extends RuntimeException {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "OCRError{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
