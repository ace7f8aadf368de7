/*
 * Holds a debug flag and a shared log tag beside a d(tag, content) logging entry point.
 */
package com.allero.ocr_base;

public class LogUtil {
    private static final boolean isDebug = false;

    public static final String TAG="BDOCR";

    public static void d(String tag,String content) {
    }
}
