/*
 * Starts the given activity class from another activity with a plain explicit intent that carries
 * no extras.
 */
package com.allero.smartscan.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {
    public static void startActivity(Activity activity, Class activityName){
        Intent intent = new Intent(activity, activityName);
        activity.startActivity(intent);
    }
}
