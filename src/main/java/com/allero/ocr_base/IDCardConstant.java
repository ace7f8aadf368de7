/*
 * Two distinct integer constants that mark the back and front sides of an ID card.
 */
package com.allero.ocr_base;

public class IDCardConstant {
    public static final int BACK = 1;
    public static final int FRONT = 2;
}
