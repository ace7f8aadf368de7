/*
 * Implements OCRApi on top of the Baidu OCR SDK. init keeps the Context and asks the OCR singleton
 * for an access token. Each recognize method then sends an image path through BaiduOcrRequests or
 * the SDK directly and turns the reply into an ocr_base result through one of the converter
 * fields. Plain-text replies go through TextResultConverter. Driving-license and business-license
 * JSON is first read by the shared Gson into BDDriverResp or BDBusinessResp, while ID-card replies
 * arrive as SDK objects. Outcomes reach the caller's listener as onSuccess with the converted
 * result, or onFailed with an error code and the raw text.
 */
package com.allero.bd_ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.allero.bd_ocr.resp.BDBusinessResp;
import com.allero.bd_ocr.resp.BDDriverResp;
import com.allero.ocr_base.ErrorCode;
import com.allero.ocr_base.IDCardListener;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRApi;
import com.allero.ocr_base.OCRBankListener;
import com.allero.ocr_base.OCRBankResult;
import com.allero.ocr_base.OCRBusinessListener;
import com.allero.ocr_base.OCRBusinessResult;
import com.allero.ocr_base.OCRDriverListener;
import com.allero.ocr_base.OCRDriverResult;
import com.allero.ocr_base.OCRIDCardInitListener;
import com.allero.ocr_base.OCRInitListener;
import com.allero.ocr_base.OCRListener;
import com.allero.ocr_base.OCRResult;

import java.io.File;

public class BaiduOcrApi implements OCRApi {
    /**
     * Log tag passed to LogUtil.d by the ID-card and license paths.
     */
    public final static String TAG = BaiduOcrApi.class.getSimpleName();
    private BaiduOcrRequests recognizer = new BaiduOcrRequests();
    private TextResultConverter textConverter = new TextResultConverter();
    private IdCardResultConverter idCardConverter = new IdCardResultConverter();
    private BankResultConverter bankConverter = new BankResultConverter();
    /**
     * Shared by the driving-license and business-license paths to read reply JSON into the resp
     * beans; the text replies are parsed inside TextResultConverter instead.
     */
    private Gson gson = new Gson();
    private DriverResultConverter driverConverter = new DriverResultConverter();
    private BusinessResultConverter businessConverter = new BusinessResultConverter();
    /**
     * Set only by init and read by initIDCard, so it stays null until init has run.
     */
    private Context context;

    @Override
    public void init(Context context, OCRInitListener listener) {
        this.context = context;
        // Baidu OCR API key and secret key
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                handleToken(accessToken);
            }

            @Override
            public void onError(OCRError error) {
                // The SDK's own error code and message are forwarded unchanged, not mapped to
                // ErrorCode values.
                if (listener != null)
                    listener.onFailed(error.getErrorCode(), error.getMessage());
            }

            // Reports success without reading anything from the token.
            public void handleToken(AccessToken result) {
                if (listener != null)
                    listener.onSuccess();
            }
        }, context, "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    @Override
    public void recognizeText(String filepath, final OCRListener listener) {
        // The callback gets the response JSON on success but the error message on failure. Both
        // are handed to parseTextResult; text that fails to parse is reported as code 2.
        BaiduOcrRequests.recognizeGeneral(filepath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String json) {
                // With no listener the reply is dropped without being parsed.
                if (listener != null) {
                    try {
                        OCRResult result = textConverter.parseTextResult(json);
                        listener.onSuccess(result);
                    } catch (JsonSyntaxException t) {
                        listener.onFailed(ErrorCode.RECOGNIZE_ERROR, json);
                    }
                }
            }
        });
    }

    @Override
    public void initIDCard(final OCRIDCardInitListener listener) {
        // Uses the context from init and the license held by the OCR singleton, so call it only
        // after init has succeeded. Every failure reaches the listener, with the Throwable's
        // message or, when none comes with it, the error code as text.
        CameraNativeHelper.init(context, OCR.getInstance().getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                                break;
                            case 11:
                                break;
                            case 12:
                                break;
                            default:
                                String msg = String.valueOf(errorCode);
                        }
                        if (listener != null)
                            listener.onFailed(errorCode, e != null ? e.getMessage() : String.valueOf(errorCode));
                    }
                });
    }

    @Override
    public void releaseIDCard() {
        // Counterpart of initIDCard, delegated to CameraNativeHelper.
        CameraNativeHelper.release();
    }


    @Override
    public void recognizeIDCardForceGround(String filepath, final IDCardListener listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filepath));
        param.setIdCardSide("front");

        param.setDetectDirection(true);
        param.setImageQuality(100);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                // A null error is ignored, so in that case the listener hears nothing for this
                // request.
                if (error != null) {
                    LogUtil.d(TAG, error.toString());
                    if (listener != null)
                        listener.onFailed(error.getErrorCode(), error.getMessage());
                }


            }

            // The null check only guards the log line; the result is converted and delivered
            // either way.
            public void handleResult(IDCardResult result) {
                if (result != null) {
                    LogUtil.d(TAG, "recognizeIDCardForceGround =" + result.toString());
                }
                if (listener != null) {
                    listener.onSuccess(idCardConverter.parseIdCard(result));
                }
            }
        });
    }


    @Override
    public void recognizeIDCardBackground(String filepath, final IDCardListener listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filepath));
        param.setIdCardSide("back");

        param.setDetectDirection(true);
        param.setImageQuality(100);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleResult(result);
            }

            @Override
            public void onError(OCRError error) {
                if (error != null) {
                    LogUtil.d(TAG, error.toString());
                    if (listener != null)
                        listener.onFailed(error.getErrorCode(), error.getMessage());
                }
            }

            public void handleResult(IDCardResult result) {
                if (result != null) {
                    LogUtil.d(TAG, "recognizeIDCardForceGround =" + result.toString());
                }
                if (listener != null) {
                    listener.onSuccess(idCardConverter.parseIdCard(result));
                }
            }
        });
    }


    @Override
    public void recognizeCarNum(Bitmap bm, OCRListener listener) {
    }

    @Override
    public void recognizeBankBackground(Bitmap bitmap, OCRListener listener) {
    }

    @Override
    public void recognizeDriverLicenseForceground(String filePath, final OCRDriverListener listener) {
        BaiduOcrRequests.recognizeDrivingLicense(filePath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String json) {
                if (TextUtils.isEmpty(json)) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.NULL, json);
                    }
                } else {
                    try {
                        LogUtil.d(TAG, "recognizeDriverLicenseForceground = " + json);
                        // On failure the callback carries the SDK error message instead of JSON.
                        // Text Gson cannot read as BDDriverResp lands in the catch below and is
                        // reported as ErrorCode.RECOGNIZE_ERROR together with that text.
                        BDDriverResp origin = gson.fromJson(json, BDDriverResp.class);
                        LogUtil.d(TAG, "recognizeDriverLicenseForceground gson = " + origin.toString());
                        // parseDriver returns null when the reply has no words_result, and that
                        // null is passed to onSuccess as is.
                        OCRDriverResult result = driverConverter.parseDriver(origin);
                        if (listener != null)
                            listener.onSuccess(result);
                    } catch (JsonSyntaxException t) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.RECOGNIZE_ERROR, json);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void recognizeBill(Bitmap bitmap, OCRListener listener) {
    }

    @Override
    public void recognizeAccurate(String filepath, final OCRListener listener) {
        BaiduOcrRequests.recognizeAccurate(filepath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String json) {
                if (listener != null) {
                    try {
                        OCRResult result = textConverter.parseTextResult(json);
                        listener.onSuccess(result);
                    } catch (JsonSyntaxException t) {
                        listener.onFailed(ErrorCode.RECOGNIZE_ERROR, json);
                    }
                }
            }
        });
    }

    @Override
    public void recognizeBankForceground(String filepath, final OCRBankListener listener) {
        BaiduOcrRequests.recognizeBankCard(filepath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String text) {
                // Code 1 for empty text matches the driving-license path. The text here is the
                // colon-separated lines from recognizeBankCard, not JSON. Those always start with
                // the card number line, so any other text is the request's error message: code 2.
                if (TextUtils.isEmpty(text)) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.NULL, text);
                    }
                } else if (!text.startsWith("卡号：")) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.RECOGNIZE_ERROR, text);
                    }
                } else {
                    try {
                        // Text reaching here starts with the card-number prefix, so parseBankCard
                        // never takes its empty-input branch and returns a non-null result.
                        OCRBankResult result = bankConverter.parseBankCard(text);
                        if (listener != null)
                            listener.onSuccess(result);
                    } catch (JsonSyntaxException t) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.RECOGNIZE_ERROR, text);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void recognizeCompony(String filepath, final OCRBusinessListener listener) {
        BaiduOcrRequests.recognizeBusinessLicense(filepath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String json) {
                try {
                    LogUtil.d(TAG, "recognizeCompony result = " + json);
                    BDBusinessResp origin = gson.fromJson(json, BDBusinessResp.class);
                    OCRBusinessResult result = businessConverter.parseBusiness(origin);
                    if (listener != null)
                        listener.onSuccess(result);
                } catch (JsonSyntaxException t) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.RECOGNIZE_ERROR, json);
                    }
                }
            }
        });
    }

    @Override
    public void recognizeBasic(String filepath, final OCRListener listener) {
        BaiduOcrRequests.recognizeBasic(filepath, new BaiduOcrRequests.ResultCallback() {
            @Override
            public void onText(String jsonText) {
                try {
                    if (listener != null)
                        listener.onSuccess(textConverter.parseTextResult(jsonText));
                } catch (JsonSyntaxException t) {
                    if (listener != null) {
                        listener.onFailed(ErrorCode.RECOGNIZE_ERROR, jsonText);
                    }
                }
            }
        });
    }
}
