/*
 * Holds a translation reply as a list with one TransResultBean per segment. Each segment has a
 * source text src and a translated text dst, but only dst has a getter.
 */
package com.allero.translate_bd.resp;

import java.util.List;

/**
 * Translate response; field names are the JSON keys.
 */
public class TranslateResp {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String src;
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
