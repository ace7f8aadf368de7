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
                .___2(title)
                .a(msg)
                .a(R.string.confirm, clickListener)
                .b(R.string.cancel, null)
                .b();
    }

    /**
     * The EditText is created here, so each dialog starts empty.
     */
    public static void showInputDialog(String title, Context context, InputCallback callback) {
        EditText editText = new EditText(context);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.___2(title);
        alertDialog.a(editText);

        // The typed text is passed untrimmed; a null callback just closes the dialog.
        alertDialog.___5(R.string.confirm, (dialogInterface, i) -> {
            if (callback != null) {
                callback.onInput(editText.getText().toString());
            }
        });

        // An empty listener is enough, because the dialog closes on its own.
        alertDialog.a(R.string.cancel, (dialogInterface, i) -> {

        });

        alertDialog.b();

    }

    public interface InputCallback {
        void onInput(String s);
    }
}
