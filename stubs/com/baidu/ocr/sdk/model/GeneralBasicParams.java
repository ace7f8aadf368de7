package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's basic text request parameters. The local engine reads upright
 * text only, so direction detection changes nothing.
 */
public class GeneralBasicParams extends OcrRequestParams {
    public void setDetectDirection(boolean detectDirection) {
    }
}
