/*
 * Routes every OCR request through one shared object, which hands each call unchanged to the
 * OCRApi set last through setApi. Results come back only through the listener passed in, because
 * every forwarding method returns void. The manager keeps no other state and adds no checks. Its
 * one rule is that setApi runs first; any further order among init, initIDCard, the recognize
 * calls and releaseIDCard is left to the installed OCRApi.
 */
package com.allero.ocr;

import android.content.Context;

import com.allero.ocr_base.IDCardListener;
import com.allero.ocr_base.OCRApi;
import com.allero.ocr_base.OCRBankListener;
import com.allero.ocr_base.OCRBusinessListener;
import com.allero.ocr_base.OCRDriverListener;
import com.allero.ocr_base.OCRIDCardInitListener;
import com.allero.ocr_base.OCRInitListener;
import com.allero.ocr_base.OCRListener;

/**
 * Process-wide forwarder to whichever OCRApi is installed through setApi.
 */
public class OcrManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * setup.
     */
    private static OcrManager instance = new OcrManager();

    private OcrManager() {
    }

    public static OcrManager getInstance() {
        return instance;
    }

    /**
     * Starts null, so setApi must run before any other call.
     */
    private OCRApi api;

    /**
     * Replaces any earlier implementation, and every later call goes to the new one. Passing null
     * makes each forwarding method throw NullPointerException.
     */
    public void setApi(OCRApi api) {
        this.api = api;
    }

    public void init(Context context, OCRInitListener initListener) {
        api.init(context, initListener);
    }

    public void initIDCard(OCRIDCardInitListener initListener) {
        api.initIDCard(initListener);
    }

    public void recognizeText(String tmpFile, OCRListener listener) {
        api.recognizeText(tmpFile, listener);
    }

    public void recognizeBasic(String filePath, OCRListener listener) {
        api.recognizeBasic(filePath, listener);
    }

    public void recognizeIDCardForceGround(String filePath, IDCardListener listener) {
        api.recognizeIDCardForceGround(filePath, listener);
    }

    public void recognizeIDCardBackground(String tmpFile, IDCardListener listener) {
        api.recognizeIDCardBackground(tmpFile, listener);
    }

    public void recognizeDriverLicenseForceground(String filePath, OCRDriverListener listener) {
        api.recognizeDriverLicenseForceground(filePath, listener);
    }

    public void recognizeBankForceground(String filePath, OCRBankListener listener) {
        api.recognizeBankForceground(filePath, listener);
    }

    public void recognizeCompony(String filePath, OCRBusinessListener listener) {
        api.recognizeCompony(filePath, listener);
    }

    public void releaseIDCard() {
        api.releaseIDCard();
    }
}
