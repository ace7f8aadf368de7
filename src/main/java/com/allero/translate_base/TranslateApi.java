/*
 * Translates content from one language code to another and reports the outcome through the
 * listener rather than a return value.
 */
package com.allero.translate_base;

public interface TranslateApi {
    void translate(String content, String from, String to, TranslateListener listener);
}
