package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPUImage renderer behind a GPUImageView. GPU rendering is not available here,
 * so this plain stand-in hands back the image it was given, without the filter applied.
 */
public class GPUImage {
    Bitmap bitmap;

    public Bitmap getBitmapWithFilterApplied() {
        return bitmap;
    }
}
