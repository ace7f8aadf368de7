package com.allero.bd_ocr;

import android.text.TextUtils;

import com.allero.ocr_base.Convert;
import com.allero.ocr_base.LogUtil;
import com.allero.ocr_base.OCRBankResult;

public class BankResultConverter implements Convert {

    private static final String TAG = BankResultConverter.class.getSimpleName();

    @Override
    public Object convert(Object src) {
        String origin = (String) src;
        return parseBankCard(origin);
    }

    /**
     * Expects the three-line text built by BaiduOcrRequests.recognizeBankCard2 and splits each
     * line on the full-width colon. For example, "卡号：1234" gives card number "1234". Null or empty
     * input returns null.
     */
    public OCRBankResult parseBankCard(String origin) {
        LogUtil.d(TAG, "convert origin = " + origin);
        OCRBankResult dst = new OCRBankResult();
        if (TextUtils.isEmpty(origin)) {
            dst = null;
        } else {
            String arr[] = origin.split("\n");
            // The line's position decides the field, so lines past the third are ignored. A line
            // with no text after the colon leaves its field unset.
            for (int i = 0; i < arr.length; i++) {
                LogUtil.d(TAG, i + "===" + arr[i]);
                switch (i) {
                    case 0:
                        if (arr[0].contains("：") && arr[0].split("：").length > 1) {
                            dst.setCardNum(arr[0].split("：")[1]);
                        }
                        break;
                    case 1:
                        if (arr[1].contains("：") && arr[1].split("：").length > 1) {
                            dst.setCardType(arr[1].split("：")[1]);
                        }
                        break;
                    case 2:
                        if (arr[2].contains("：") && arr[2].split("：").length > 1) {
                            dst.setIssueAuthority(arr[2].split("：")[1]);
                        }
                        break;
                }
            }
            LogUtil.d(TAG, "convert dst = " + dst.toString());
        }
        return dst;
    }
}
