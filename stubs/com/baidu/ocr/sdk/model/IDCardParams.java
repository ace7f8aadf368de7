package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's ID card request parameters. The local OCR stand-in reads every
 * labelled field it finds on the image, whichever side it is, so these settings change nothing.
 */
public class IDCardParams extends OcrRequestParams {
    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
