package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;

/**
 * Stand-in for the vendor base library's about page: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        TextView name = new TextView(this);
        name.setText(AppUtils.getAppName());
        name.setTextSize(20);
        TextView version = new TextView(this);
        version.setText("版本 " + AppUtils.getAppVersionName());
        root.addView(name);
        root.addView(version);
        setContentView(root);
    }
}
