/*
 * Hosts a YajirobeeView that initView creates and adds to flSpirit; the view does its own drawing.
 * The only event handled is the title bar's back button, which finishes the activity.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.view.View;

import com.fentavel.tools.databinding.ActivitySpiritBinding;
import com.fentavel.tools.widget.view.YajirobeeView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

/**
 * 水平仪: YajirobeeView follows the orientation sensor while its surface exists.
 */
public class SpiritActivity extends BaseActivity<ActivitySpiritBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_spirit);
    }

    @Override
    public void initView() {
        binding.flSpirit.addView(new YajirobeeView(this));
    }

    @Override
    public void bindEvent() {
        // The same listener also reaches the right-hand button, but onClickCallback reacts only to
        // iv_left_back.
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}
