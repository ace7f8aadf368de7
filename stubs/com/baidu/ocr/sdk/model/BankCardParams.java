package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's bank card request parameters: only the image file.
 */
public class BankCardParams extends OcrRequestParams {
}
