/*
 * Two distinct integer constants, 1 and 2, used as failure codes for OCR.
 */
package com.allero.ocr_base;

public class ErrorCode {

    public static final int NULL = 1;
    public static final int RECOGNIZE_ERROR = 2;
}
