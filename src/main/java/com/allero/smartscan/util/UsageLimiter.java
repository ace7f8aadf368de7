/*
 * Enforces daily free-use limits per feature with counters kept in the default preferences file; a
 * VIP state from AppState skips every limit. Callers bump a counter with increaseCount, test it
 * with the can methods, and must call checkDailyReset for the counters to return to zero on a new
 * local day.
 */
package com.allero.smartscan.util;

import com.allero.ocr_base.LogUtil;
import com.allero.smartscan.App;
import com.allero.smartscan.cache.AppState;

public class UsageLimiter {

    private static final String TAG = UsageLimiter.class.getSimpleName();

    public static void increaseCount(String key) {
        // A missing key reads as 0, so the first call stores 1.
        Integer count = (Integer) SpUtil.getValue(App.instance, key, 0);
        LogUtil.d(TAG, "key = " + key + "  count = " + count);
        SpUtil.putValue(App.instance, key, ++count);
    }

    public static void resetCount(String key) {
        SpUtil.putValue(App.instance, key, 0);
    }

    public static boolean canRecognize() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "recognize", 0);
            // The check passes while the stored count is at most 3, so counts 0 through 3 are
            // allowed and 4 is refused.
            boolean hasRecognize = times <= 3;
            LogUtil.d(TAG, "hasRecognize = " + hasRecognize);
            return hasRecognize;
        }
    }

    public static boolean canUseBank() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "bank", 0);
            // Counts 0 and 1 pass here; 2 and above are refused.
            return times <= 1;
        }
    }

    public static boolean canTranslate() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "translate", 0);
            return times <= 3;
        }
    }

    public static boolean canUseBusiness() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "business", 0);
            return times <= 1;
        }
    }

    public static boolean canUseDriver() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "driver", 0);
            return times <= 1;
        }
    }

    public static boolean canUseIdCard() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "idcard", 0);
            return times <= 2;
        }
    }

    public static void checkDailyReset() {

        // With no saved time the default 0L is the epoch, which is never the same local day as
        // now, so the first call resets every counter and records the time.
        long lastTime = (long) SpUtil.getValue(App.instance, "last_use_time", 0L);

        long now = System.currentTimeMillis();


        if (DateUtil.isDifferentDay(now, lastTime)) {
            resetCount("idcard");
            resetCount("driver");
            resetCount("business");
            resetCount("translate");
            resetCount("recognize");
            resetCount("bank");
            resetCount("scanner");
            // The time is written only when a reset happens, so it marks the last reset rather
            // than the last use.
            SpUtil.putValue(App.instance, "last_use_time", System.currentTimeMillis());
        }

    }

    public static boolean canUseScanner() {
        if (AppState.getInstance().isVip()) {
            return true;
        } else {
            int times = (int) SpUtil.getValue(App.instance, "scanner", 0);
            return times <= 1;
        }
    }
}
