/*
 * Implements TranslateApi by running each request on its own new thread, parsing the response into
 * a TranslateResult and passing it to the listener. The listener is called from that background
 * thread, not the caller's. The request object holds the credentials and the converter does the
 * parsing; both are created once per instance.
 */
package com.allero.translate_bd;

import android.util.Log;

import com.allero.translate_base.TranslateApi;
import com.allero.translate_base.TranslateListener;

public class BaiduTranslateApi implements TranslateApi {
    private static final String TAG = BaiduTranslateApi.class.getSimpleName();
    private BaiduTranslateRequest request;
    private TranslateResultConverter converter;

    public BaiduTranslateApi() {

        converter = new TranslateResultConverter();
        request = new BaiduTranslateRequest("YOUR_APP_ID",
                "YOUR_SECRET_KEY");
    }

    @Override
    public void translate(final String text, final String from, final String to, final TranslateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = request.requestTranslation(text, from, to);
                Log.d(TAG, "translate =" + result);
                // With a null listener the request still runs and its response is only logged.
                if (listener != null) {
                    listener.onTranslate(converter.parseResult(result));
                }
            }
        }).start();
    }
}
