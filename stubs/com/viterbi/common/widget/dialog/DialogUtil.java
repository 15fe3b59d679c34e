package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * Stand-in for the vendor base library's dialog helper.
 */
public class DialogUtil {
    public static void showConfirm(Context context, String title, String msg, ConfirmDialog.Listener listener) {
        new ConfirmDialog(context, title, msg, listener).show();
    }
}
