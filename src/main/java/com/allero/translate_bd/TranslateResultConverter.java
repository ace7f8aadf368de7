/*
 * Parses a JSON translation response with Gson into a TranslateResult whose contents list holds
 * the dst text of each trans_result entry, in response order.
 */
package com.allero.translate_bd;

import android.util.Log;

import com.google.gson.Gson;
import com.allero.translate_base.Convert;
import com.allero.translate_base.TranslateResult;
import com.allero.translate_bd.resp.TranslateResp;

public class TranslateResultConverter implements Convert {
    private static final String TAG = TranslateResultConverter.class.getSimpleName();
    private Gson gson;

    public TranslateResultConverter() {
        gson = new Gson();
    }

    @Override
    public Object convert(Object value) {
        // The raw Convert type takes Object, so any input that is not a String throws
        // ClassCastException here.
        return parseResult((String) value);
    }

    public TranslateResult parseResult(String json) {

        Log.d(TAG, "translate result = " + json);
        // Gson returns null for a null string, such as HttpUtil's failure result, which yields an
        // empty TranslateResult; malformed JSON makes fromJson throw.
        TranslateResp resp = gson.fromJson(json, TranslateResp.class);
        TranslateResult translateResult = new TranslateResult();
        // A missing trans_result array also leaves the contents list empty.
        if (resp != null && resp.getTrans_result() != null) {
            for (int i = 0; i < resp.getTrans_result().size(); i++) {
                translateResult.getContents().add(resp.getTrans_result().get(i).getDst());
            }
        }
        return translateResult;
    }
}
