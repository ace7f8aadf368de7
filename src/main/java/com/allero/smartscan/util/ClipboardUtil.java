/*
 * Puts text on the system clipboard with leading and trailing whitespace trimmed; a null text
 * throws NullPointerException.
 */
package com.allero.smartscan.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copyText(String text,Context context){
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.trim());
    }
}
