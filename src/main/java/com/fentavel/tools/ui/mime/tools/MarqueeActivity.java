/*
 * Reads the marquee settings from the intent extras in initView and applies them to the
 * MarqueeView, then waits for the view's surface. surfaceCreated either starts scrolling or draws
 * the text once, depending on isScroll. onDestroy stops scrolling before the base class tears down
 * the rest.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.fentavel.tools.databinding.ActivityMarqueeBinding;
import com.fentavel.tools.widget.marquee.MarqueeView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

/**
 * Shows the text from MarqueeEditActivity, scrolling or standing still, once the surface exists.
 */
public class MarqueeActivity extends BaseActivity<ActivityMarqueeBinding, BasePresenter> implements SurfaceHolder.Callback {
    private boolean isScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_marquee);
    }

    @Override
    public void initView() {
        // Every read below assumes the starting intent carried these extras.
        Bundle extras = getIntent().getExtras();
        MarqueeView marqueeView = binding.marqueeView;
        marqueeView.setTextSize(extras.getInt("textSize"));
        marqueeView.setTextColor(extras.getInt("textColor"));
        marqueeView.setBackground(extras.getInt("bgColor"));
        // MarqueeView's speed is a delay: a higher bar value (0-100) must give a shorter one
        marqueeView.setSpeed((101 - extras.getInt("speed")) * 10);
        marqueeView.setText(extras.getString("content"));
        isScroll = extras.getBoolean("isScroll");
        // Drawing waits for surfaceCreated, because the surface cannot be drawn on before then.
        marqueeView.getHolder().addCallback(this);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isScroll) {
            binding.marqueeView.startScroll();
        } else {
            binding.marqueeView.drawStaticText();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        // Called even when isScroll was false and no scroll was started.
        binding.marqueeView.stopScroll();
        super.onDestroy();
    }
}
