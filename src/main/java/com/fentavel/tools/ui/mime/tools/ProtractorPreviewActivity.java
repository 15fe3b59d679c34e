/*
 * Entry screen for the protractor: it turns the angle label by 90 degrees when set up, opens
 * ProtractorActivity from its button, and closes from the back icon.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.view.View;

import com.fentavel.tools.databinding.ActivityProtractorPreviewBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

/**
 * 量角器预览界面
 */
public class ProtractorPreviewActivity extends BaseActivity<ActivityProtractorPreviewBinding, BasePresenter> {


    @Override
    public void bindEvent() {
        this.binding.setOnClickListener(this::onClickCallback);
        // Only the back icon gets an explicit listener here; other ids reach onClickCallback
        // through the listener handed to the binding.
        this.binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The rotation is applied in code at setup rather than read from the layout.
        binding.tvAngle.setRotation(90);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_button:
                skipAct(ProtractorActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_protractor_preview);
    }
}
