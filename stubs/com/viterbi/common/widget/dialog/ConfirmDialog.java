package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the vendor base library's confirm dialog: a title, a message, and 确定 / 取消,
 * which call the listener's confirm / cancel.
 */
public class ConfirmDialog extends AlertDialog {
    public interface Listener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String msg, Listener listener) {
        super(context);
        setTitle(title);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.confirm());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.cancel());
    }
}
