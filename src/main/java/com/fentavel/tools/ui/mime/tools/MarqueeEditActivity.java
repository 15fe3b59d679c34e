/*
 * Lets the user set up a marquee: text typed into etContent, a size and a speed picked on two seek
 * bars, text and background colours picked in a colour dialog, and a scroll switch. The seek bars
 * only mirror their value into labels, and the colours live in two fields that the dialog callback
 * updates. Pressing btn_show reads all of these at once, packs them into a Bundle and starts
 * MarqueeActivity with it.
 */
package com.fentavel.tools.ui.mime.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.databinding.ActivityMarqueeEditBinding;
import com.fentavel.tools.widget.RingView;
import com.fentavel.tools.widget.colorpicker.ColorPicker;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.wyjw.dashizhiyiban.R;

public class MarqueeEditActivity extends BaseActivity<ActivityMarqueeEditBinding, BasePresenter> {

    private static final String TAG = MarqueeEditActivity.class.getSimpleName();

    /**
     * Opaque ARGB defaults; they seed the picker and are sent as they are if the user never picks
     * a colour.
     */
    private int textColor = 0xFFFFE74A;
    private int bgColor = 0xFFFF7070;


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        //获取当前绑定的View,设置事件监听器
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        //设置字体大小
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label changes here; the progress itself is read again when the marquee
                // is started.
                binding.tvSize.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //设置弹幕滚动速度
        binding.seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSpeed.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.text_color://选择字体颜色
                showColorSelector(1);
                break;
            case R.id.bg_color://选择弹幕背景颜色
                showColorSelector(2);
                break;
            case R.id.btn_show://开始显示弹幕
                // An empty field shows a toast and returns before any Bundle is built, so nothing
                // is started.
                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入弹幕内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                // Progress is doubled before dp conversion, so progress 20 becomes 40 dp, which is
                // 120 px on a density of 3.0.
                bundle.putInt("textSize", SizeUtils.dp2px(binding.seekBar.getProgress() * 2));
                // Speed is passed as the raw seek bar progress with no scaling.
                bundle.putInt("speed", binding.seekBarSpeed.getProgress());
                bundle.putInt("textColor", textColor);
                bundle.putInt("bgColor", bgColor);
                bundle.putBoolean("isScroll", binding.stScroll.isChecked());
                skipAct(MarqueeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 显示颜色选择器
     *
     * @param type 1-字体颜色、2-背景颜色
     */
    private void showColorSelector(int type) {
        // Any type other than 1 is treated as background; the picker opens on the colour currently
        // held for that type.
        new ColorPicker.Builder(this)
                .initialColor(type == 1 ? textColor : bgColor)
                .enableBrightness(true)
                .okTitle("确认")
                .title(type == 1 ? "文字颜色" : "背景颜色")
                .cancelTitle(" ")
                .showIndicator(false)
                .showValue(false)
                .enableBrightness(true)
                .build()
                .show(null, new ColorPicker.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int i) {
                        RingView ringView;
                        // The choice is stored for the next launch and shown on the matching
                        // RingView swatch.
                        if (type == 1) {
                            textColor = i;
                            ringView = binding.textColor;
                        } else {
                            bgColor = i;
                            ringView = binding.bgColor;
                        }
                        ringView.setRingColor(i);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_marquee_edit);
    }
}
