/*
 * Logging helper with a debug flag and a tag; AlipayPayApi logs through d.
 */
package com.allero.pay_base;

public class LogUtil {
    private static final boolean isDebug = false;

    public static final String TAG = "BDOCR";

    public static void d(String tag,String content) {
    }
}
