/*
 * Fixes Convert's types to a String input and a TranslateResult output.
 */
package com.allero.translate_base;

public class TranslateConvert implements Convert<TranslateResult, String> {
    @Override
    public TranslateResult convert(String value) {
        return null;
    }
}
