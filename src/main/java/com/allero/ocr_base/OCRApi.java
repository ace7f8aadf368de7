/*
 * Contract for an OCR backend: general init with a Context, a separate ID-card setup and release
 * pair, and recognition calls for text, ID cards, driver licences, bank cards, bills, car numbers
 * and business documents. Each recognition call reports through a listener that matches its
 * document kind.
 */
package com.allero.ocr_base;

import android.content.Context;
import android.graphics.Bitmap;

public interface OCRApi {
    void init(Context context, OCRInitListener initListener);

    void initIDCard(OCRIDCardInitListener initListener);

    void recognizeText(String tmpFile, OCRListener listener);

    void recognizeAccurate(String filePath, OCRListener listener);

    void recognizeBasic(String filePath, OCRListener listener);

    void recognizeIDCardForceGround(String filePath, IDCardListener listener);

    void recognizeIDCardBackground(String tmpFile, IDCardListener listener);

    void recognizeDriverLicenseForceground(String filePath, OCRDriverListener listener);

    void recognizeBankForceground(String filePath, OCRBankListener listener);

    /**
     * Bank, bill and car-number recognition take an in-memory Bitmap instead of a file path. They
     * report a plain OCRResult through OCRListener.
     */
    void recognizeBankBackground(Bitmap bitmap, OCRListener listener);

    void recognizeBill(Bitmap bitmap, OCRListener listener);

    void recognizeCarNum(Bitmap bitmap, OCRListener ocrListener);

    void recognizeCompony(String filePath,OCRBusinessListener listener);

    void releaseIDCard();
}
