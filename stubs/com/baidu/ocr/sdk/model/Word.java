package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's text line of a general result (callers cast WordSimple to it).
 */
public class Word extends WordSimple {
    public Word(String words) {
        super(words);
    }
}
