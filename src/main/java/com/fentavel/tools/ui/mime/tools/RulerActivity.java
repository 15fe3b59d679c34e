/*
 * Full-screen ruler screen that hosts a RulerView and shows two usage toasts when created. Across
 * recreation it stores the view's lineX position and kedu value in the saved-state Bundle under
 * the keys "lineX" and "kedu", then writes them back into the view.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fentavel.tools.widget.view.RulerView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.wyjw.dashizhiyiban.R;

public class RulerActivity extends BaseActivity {
    private RulerView rulerView;
    @Override
    public void onClickCallback(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void bindEvent() {
        // The click listener is attached directly with findViewById, because this activity is not
        // tied to a binding type.
        findViewById(R.id.iv_back).setOnClickListener(this::onClickCallback);

    }
    @Override
    public void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen window flags are requested before setContentView, which is the
        // order Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ruler);
        // Kept in a field so the save and restore callbacks can reach the view; both of them skip
        // their work when it is null.
        rulerView = findViewById(R.id.rulerView);
        ToastUtils.show("使用方法：");
        ToastUtils.show("拖动物块至某刻度，在被测物体上做好标记");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so rulerView is already found here. A key
        // that is missing from the Bundle reads back as 0.
        if (rulerView != null) {
            //恢复课尺距离移动的距离，和刻度精度
            float lineX = savedInstanceState.getFloat("lineX");
            rulerView.setLineX(lineX);
            int kedu = savedInstanceState.getInt("kedu");
            rulerView.setKedu(kedu);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same two keys that onRestoreInstanceState reads, before handing the Bundle to
        // super.
        if (rulerView != null) {
            float lineX = rulerView.getLineX();
            outState.putFloat("lineX", lineX);
            int kedu = rulerView.getKedu();
            outState.putInt("kedu", kedu);
        }
        super.onSaveInstanceState(outState);
    }
}
