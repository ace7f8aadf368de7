/*
 * Holds a plain text recognition reply: the direction and words_result_num integers, plus one
 * WordsResultBean per recognized line carrying that line's text.
 */
package com.allero.bd_ocr.resp;

import java.util.List;

/**
 * Text recognition response; field names are the JSON keys.
 */
public class BDTextResultResp {
    private int direction;
    /**
     * The count is read as its own value, so nothing here keeps it equal to the size of
     * words_result.
     */
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public int getDirection() {
        return direction;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
