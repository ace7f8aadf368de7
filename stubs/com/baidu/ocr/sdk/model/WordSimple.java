package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's recognised text item: one read line or one field value.
 */
public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
