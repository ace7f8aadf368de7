package com.allero.smartscan.util;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {
    /**
     * Offers the text to any app that takes plain text, through the system chooser titled title.
     */
    public static void share(Activity activity, String title, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
