package com.viterbi.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.util.ToastUtil;

/**
 * Stand-in for the vendor base library's feedback page: a text box and a send button. An empty
 * text is refused; a text is kept in the app's preferences, thanked for, and the page closes.
 */
public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(20);
        EditText input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setMinLines(4);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("请输入反馈内容");
                return;
            }
            getSharedPreferences("feedback", Context.MODE_PRIVATE).edit()
                    .putString(String.valueOf(System.currentTimeMillis()), text).apply();
            ToastUtil.show("感谢您的反馈");
            finish();
        });
        root.addView(title);
        root.addView(input);
        root.addView(send);
        setContentView(root);
    }
}
