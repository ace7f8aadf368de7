/*
 * Process-wide TranslateApi that forwards each translate call to whichever implementation was last
 * passed to setDelegate.
 */
package com.allero.translate;

import com.allero.translate_base.TranslateApi;
import com.allero.translate_base.TranslateListener;

public class TranslateDelegate implements TranslateApi{

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static TranslateDelegate instance=new TranslateDelegate();
    private TranslateApi delegate;

    public void setDelegate(TranslateApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public void translate(String content, String from, String to, TranslateListener listener) {
        // Throws NullPointerException if setDelegate has not been called yet.
        delegate.translate(content,from,to,listener);
    }

    public static TranslateDelegate getInstance(){
        return instance;
    }
}
