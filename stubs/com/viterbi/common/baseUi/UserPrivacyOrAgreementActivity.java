package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the vendor base library's privacy-policy and user-agreement page. It shows the
 * page's title and a short text naming the company and the app passed in.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        String title = privacy ? "隐私政策" : "用户协议";
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        TextView body = new TextView(this);
        body.setText(app + "由" + company + "提供。本页为《" + app + title + "》。");
        root.addView(titleView);
        root.addView(body);
        setContentView(root);
    }
}
