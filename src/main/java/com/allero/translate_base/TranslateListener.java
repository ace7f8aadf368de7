/*
 * Callback that receives the TranslateResult of a TranslateApi call.
 */
package com.allero.translate_base;

public interface TranslateListener {
    void onTranslate(TranslateResult result);
}
