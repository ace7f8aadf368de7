/*
 * Returns the telephony device identifier, read through the application instance, or an empty
 * string when the telephony service is unavailable.
 */
package com.allero.smartscan.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.allero.smartscan.App;

public class DeviceUtil {

    public static String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) App.instance.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getDeviceId();
        }else{
            return "";
        }
    }

}
