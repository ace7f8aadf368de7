package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's response: the JSON text the local OCR stand-in built from the
 * lines it read.
 */
public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
