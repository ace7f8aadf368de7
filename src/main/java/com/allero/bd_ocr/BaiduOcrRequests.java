/*
 * Wraps single Baidu OCR SDK requests behind static methods that each take an image path and one
 * ResultCallback. Each method builds the request parameters and calls the OCR singleton, whose
 * access token BaiduOcrApi.init requests. It then calls onText once per SDK callback: with the raw
 * response JSON for the general, accurate, basic, driving-license and business-license requests,
 * with three formatted lines for bank cards, and with the SDK error message on any failure.
 * Because success and failure arrive as the same String, callers tell them apart by parsing or by
 * checking the text.
 */
package com.allero.bd_ocr;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;

public class BaiduOcrRequests {

    /**
     * Single channel for both outcomes; the String may be JSON, formatted text or an error
     * message, depending on the method and the result.
     */
    public interface ResultCallback {
        void onText(String text);
    }

    /**
     * Asks for direction detection, vertex locations and "small" granularity. The detected
     * direction ends up in the JSON that TextResultConverter reads into OCRResult.
     */
    public static void recognizeGeneral(String filepath, final ResultCallback callback) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filepath));

        OCR.getInstance().recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                // error.getMessage() is passed as the text, so the caller sees an error string
                // where it otherwise expects JSON; every request here handles errors this way.
                callback.onText(error.getMessage());
            }

            public void handleResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                // The callback receives result.getJsonRes(), the whole response as JSON.
                callback.onText(result.getJsonRes());
            }
        });
    }

    /**
     * Same parameters as recognizeGeneral, sent to the accurate endpoint.
     */
    public static void recognizeAccurate(String filepath, final ResultCallback callback) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filepath));

        OCR.getInstance().recognizeAccurate(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onText(error.getMessage());
            }

            public void handleResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                callback.onText(result.getJsonRes());
            }
        });
    }

    /**
     * Only direction detection is set. GeneralBasicParams goes to recognizeGeneralBasic, and the
     * reply JSON reaches the callback the same way as in recognizeGeneral.
     */
    public static void recognizeBasic(String filepath, final ResultCallback callback) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);

        param.setImageFile(new File(filepath));

        OCR.getInstance().recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onText(error.getMessage());
            }

            public void handleResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                callback.onText(result.getJsonRes());
            }
        });
    }

    /**
     * Success is turned into text rather than JSON: three lines starting "卡号：", "类型：" and "发卡行："
     * with full-width colons, holding the card number, the enum name of the card type and the bank
     * name. BankResultConverter splits on those colons and BaiduOcrApi checks the first prefix, so
     * this format must stay in step with both.
     */
    public static void recognizeBankCard(String filepath, final ResultCallback callback) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filepath));
        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onText(error.getMessage());
            }

            public void handleResult(BankCardResult result) {
                String message = String.format("卡号：%s\n类型：%s\n发卡行：%s",
                        result.getBankCardNumber(), result.getBankCardType().name(), result.getBankName());

                callback.onText(message);
            }
        });
    }

    /**
     * Plain OcrRequestParams with only the image file. The reply JSON is passed on unparsed, and
     * BaiduOcrApi reads it into BDDriverResp.
     */
    public static void recognizeDrivingLicense(String filepath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filepath));

        OCR.getInstance().recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onText(error.getMessage());
            }

            public void handleResult(OcrResponseResult result) {
                callback.onText(result.getJsonRes());
            }
        });
    }

    /**
     * Same pattern as recognizeDrivingLicense; BaiduOcrApi reads this reply JSON into
     * BDBusinessResp.
     */
    public static void recognizeBusinessLicense(String filepath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filepath));
        OCR.getInstance().recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.onText(error.getMessage());
            }

            public void handleResult(OcrResponseResult result) {
                callback.onText(result.getJsonRes());
            }
        });
    }

}
