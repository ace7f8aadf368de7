/*
 * Declares an empty class with no fields or methods.
 */
package com.allero.ocr_base;

public class OCRBusinessCardListener {
}
