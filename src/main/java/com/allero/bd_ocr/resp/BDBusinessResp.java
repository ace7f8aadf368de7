/*
 * Holds one business licence recognition reply as nested holders. The top object wraps a
 * WordsResultBean with seven WordsBean fields, and each WordsBean carries its recognized text in
 * words. No setter or constructor assigns any field, so each one holds null until the reply is
 * read into it.
 */
package com.allero.bd_ocr.resp;

/**
 * Business licence recognition response; field names are the JSON keys.
 */
public class BDBusinessResp {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    /**
     * Reading a value takes two calls, such as get法人().getWords(), and either call can return null
     * if that entry was never filled.
     */
    public static class WordsResultBean {
        private WordsBean 单位名称;
        private WordsBean 地址;
        private WordsBean 社会信用代码;
        private WordsBean 法人;
        private WordsBean 成立日期;
        private WordsBean 有效期;
        private WordsBean 证件编号;

        public WordsBean get单位名称() {
            return 单位名称;
        }

        public WordsBean get地址() {
            return 地址;
        }

        public WordsBean get社会信用代码() {
            return 社会信用代码;
        }

        public WordsBean get法人() {
            return 法人;
        }

        public WordsBean get成立日期() {
            return 成立日期;
        }

        public WordsBean get有效期() {
            return 有效期;
        }

        public WordsBean get证件编号() {
            return 证件编号;
        }
    }

    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
