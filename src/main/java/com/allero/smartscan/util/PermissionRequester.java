/*
 * Requests runtime permissions under a fixed request code and reports through a stored callback
 * whether every permission was granted. The hosting activity must forward its own
 * onRequestPermissionsResult here; the request code and permission names passed in are not
 * checked.
 */
package com.allero.smartscan.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionRequester {

    private final int requestCode = 1000;
    private PermissionCallback callback;

    public PermissionRequester() {
    }

    public void requestPermissions(Activity activity,PermissionCallback callback, String... permissions){
        ActivityCompat.requestPermissions(activity,permissions,requestCode);
        this.callback = callback;
    }

    /**
     * An empty result array counts as all granted.
     */
    public boolean allGranted(int[] grantResults){
        for(int result:grantResults){
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        if (callback != null){
            callback.onResult(allGranted(grantResults));
        }

    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

}
