package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the cloud OCR SDK's sign-in token. The local OCR stand-in needs no sign-in, so the
 * token carries nothing; its callers only wait for it to arrive.
 */
public class AccessToken {
}
