package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Stand-in for the OCR SDK's native camera helper (ID card edge detection on the camera device).
 * A plain stand-in: init reports no error and release has nothing to free.
 */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
