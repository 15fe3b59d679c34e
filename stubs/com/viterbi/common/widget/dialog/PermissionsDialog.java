package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the vendor base library's consent dialog: a short text, links to the privacy
 * policy and the user agreement, and the agree and disagree buttons. Agree and disagree close it;
 * it cannot be dismissed otherwise.
 */
public class PermissionsDialog extends Dialog {
    public interface OnPermissionsClickListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }

    public PermissionsDialog(Activity activity, OnPermissionsClickListener listener) {
        super(activity);
        setCancelable(false);
        setTitle("用户协议和隐私政策");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView message = new TextView(activity);
        message.setText("请您在使用前仔细阅读《隐私政策》和《用户协议》，同意后即可开始使用。");
        root.addView(message);
        root.addView(link(activity, "《隐私政策》", v -> listener.onPrivacyClick()));
        root.addView(link(activity, "《用户协议》", v -> listener.onAgreementClick()));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        Button disagree = new Button(activity);
        disagree.setText("不同意");
        disagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        buttons.addView(disagree);
        buttons.addView(agree);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView link(Activity activity, String text, android.view.View.OnClickListener onClick) {
        TextView link = new TextView(activity);
        link.setText(text);
        link.setTextColor(Color.rgb(0x1E, 0x6F, 0xD9));
        link.setPadding(0, 24, 0, 0);
        link.setOnClickListener(onClick);
        return link;
    }
}
