/*
 * Builds two alert dialogs: a confirm dialog whose positive button runs the caller's listener, and
 * an input dialog that hands the typed text to a callback. In both, the negative button only
 * dismisses.
 */
package com.allero.smartscan.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.allero.idcard.R;

public class DialogUtil {

    public static void showConfirmDialog(Activity activity, String title, String msg, DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, clickListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showInputDialog(String title, Context context, InputCallback callback) {
        EditText editText = new EditText(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(editText);

        // The text is read when the button is pressed, not when the dialog is built; with a null
        // callback the button just closes the dialog.
        builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
            if (callback != null) {
                callback.onInput(editText.getText().toString());
            }
        });

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {

        });

        builder.show();

    }

    public interface InputCallback {
        void onInput(String text);
    }
}
