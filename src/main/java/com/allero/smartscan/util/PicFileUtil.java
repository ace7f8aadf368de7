/*
 * Gives the fixed file pic.jpg at the root of external storage, the same path on every call.
 */
package com.allero.smartscan.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PicFileUtil {
    public static File getPicFile(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "pic.jpg");
    }
}
