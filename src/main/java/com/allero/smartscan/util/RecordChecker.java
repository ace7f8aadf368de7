/*
 * Checks through LitePal row counts whether a saved record with a given key already exists for
 * each record type. Each query binds the value as a parameter and reports true when at least one
 * row matches.
 */
package com.allero.smartscan.util;

import android.text.TextUtils;

import com.allero.smartscan.bean.BankRecorder;
import com.allero.smartscan.bean.BusinessRecorder;
import com.allero.smartscan.bean.DriverRecorder;
import com.allero.smartscan.bean.IDCardRecorder;
import com.allero.smartscan.bean.TextRecorder;

import org.litepal.crud.DataSupport;

public class RecordChecker {

    public static boolean existsTextPath(String path) {
        return DataSupport.where("path = ?", path).count(TextRecorder.class) > 0;
    }

    /**
     * Null or empty input returns false without querying; existsTextPath has no such guard and
     * passes its path straight to the query.
     */
    public static boolean existsIdCard(String number) {
        if (!TextUtils.isEmpty(number)) {
            // The number is matched against the name column of IDCardRecorder.
            return DataSupport.where("name = ?", number).count(IDCardRecorder.class) > 0;
        } else {
            return false;
        }
    }

    public static boolean existsBankCard(String code) {
        if (!TextUtils.isEmpty(code)) {
            return DataSupport.where("cardNum = ?", code).count(BankRecorder.class) > 0;
        } else {
            return false;
        }
    }

    public static boolean existsDriverLicense(String code) {
        if (!TextUtils.isEmpty(code)) {
            return DataSupport.where("licenseNum = ?", code).count(DriverRecorder.class) > 0;
        } else {
            return false;
        }
    }

    public static boolean existsBusinessCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            return DataSupport.where("businessCode = ?", code).count(BusinessRecorder.class) > 0;
        } else {
            return false;
        }
    }

}
