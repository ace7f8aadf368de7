/*
 * Reads the app's display label from its application info through the package manager.
 */
package com.allero.smartscan.util;

import android.content.Context;

public class AppInfoUtil {

    /**	获得APPName */
    public static String getAppName(Context context)
    {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

}
