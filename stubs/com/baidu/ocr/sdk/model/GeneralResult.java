package com.baidu.ocr.sdk.model;

import java.util.List;

/**
 * Stand-in for the cloud OCR SDK's text result: the read lines and the words_result JSON built from
 * them.
 */
public class GeneralResult extends OcrResponseResult {
    private final List<WordSimple> wordList;

    public GeneralResult(String jsonRes, List<WordSimple> wordList) {
        super(jsonRes);
        this.wordList = wordList;
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
