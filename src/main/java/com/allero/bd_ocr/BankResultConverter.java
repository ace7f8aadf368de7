/*
 * Turns the bank-card text built by BaiduOcrRequests.recognizeBankCard into an OCRBankResult by
 * position: the first line fills the card number, the second the card type and the third the
 * issuing authority.
 */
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
     * Expects the three-line text built by BaiduOcrRequests.recognizeBankCard and splits each
     * line on the full-width colon. For example, "卡号：1234" gives card number "1234". Null or empty
     * input returns null.
     */
    public OCRBankResult parseBankCard(String origin) {
        LogUtil.d(TAG, "convert origin = " + origin);
        OCRBankResult dst = new OCRBankResult();
        if (TextUtils.isEmpty(origin)) {
            dst = null;
        } else {
            // Lines past the third are logged but ignored, and fewer lines leave the later fields
            // unset.
            String lines[] = origin.split("\n");
            for (int i = 0; i < lines.length; i++) {
                LogUtil.d(TAG, i + "===" + lines[i]);
                switch (i) {
                    case 0:
                        // Only the text between the first and second full-width colon is kept. A
                        // line with nothing after the colon, such as "卡号：", splits into one
                        // element because String.split drops trailing empty strings, so the field
                        // stays unset.
                        if (lines[0].contains("：") && lines[0].split("：").length > 1) {
                            dst.setCardNum(lines[0].split("：")[1]);
                        }
                        break;
                    case 1:
                        if (lines[1].contains("：") && lines[1].split("：").length > 1) {
                            dst.setCardType(lines[1].split("：")[1]);
                        }
                        break;
                    case 2:
                        if (lines[2].contains("：") && lines[2].split("：").length > 1) {
                            dst.setIssueAuthority(lines[2].split("：")[1]);
                        }
                        break;
                }
            }
            LogUtil.d(TAG, "convert dst = " + dst.toString());
        }
        return dst;
    }
}
