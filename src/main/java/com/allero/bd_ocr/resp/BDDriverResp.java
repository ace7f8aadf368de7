/*
 * Holds one driving licence recognition reply in the same shape as the business one. words_result
 * wraps a WordsResultBean with ten WordsBean fields, and each WordsBean carries its recognized
 * text in words. No setter or constructor assigns any field, so each one holds null until the
 * reply is read into it.
 */
package com.allero.bd_ocr.resp;

/**
 * Driving licence recognition response; field names are the JSON keys.
 */
public class BDDriverResp {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    /**
     * Reading a value takes two calls, such as get姓名().getWords(), and either call can return null
     * if that entry was never filled.
     */
    public static class WordsResultBean {
        private WordsBean 住址;
        private WordsBean 准驾车型;
        private WordsBean 出生日期;
        private WordsBean 初次领证日期;
        private WordsBean 国籍;
        private WordsBean 姓名;
        private WordsBean 性别;
        private WordsBean 有效期限;
        private WordsBean 有效起始日期;
        private WordsBean 证号;

        public WordsBean get住址() {
            return 住址;
        }

        public WordsBean get准驾车型() {
            return 准驾车型;
        }

        public WordsBean get出生日期() {
            return 出生日期;
        }

        public WordsBean get初次领证日期() {
            return 初次领证日期;
        }

        public WordsBean get国籍() {
            return 国籍;
        }

        public WordsBean get姓名() {
            return 姓名;
        }

        public WordsBean get性别() {
            return 性别;
        }

        public WordsBean get有效期限() {
            return 有效期限;
        }

        public WordsBean get有效起始日期() {
            return 有效起始日期;
        }

        public WordsBean get证号() {
            return 证号;
        }
    }

    /**
     * This is its own nested type, separate from BDBusinessResp.WordsBean, even though both have
     * the same single field.
     */
    public static class WordsBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
