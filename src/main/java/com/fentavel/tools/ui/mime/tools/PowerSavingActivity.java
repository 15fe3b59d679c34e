/*
 * Shows a power-saving screen whose switch state and mode are restored from SPUtils in initView
 * and saved again in onDestroy. The battery widget reports changes through onBatteryChange, which
 * updates the percentage, its text colour, the charging flag and an estimated remaining time. The
 * switch, the icon click and the mode dialog each change isSaving or batteryMode. Every path then
 * calls updateView, which rebuilds the mode label, the tip text and the switch image from the
 * current field values.
 */
package com.fentavel.tools.ui.mime.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.fentavel.tools.databinding.ActivityPowerSavingBinding;
import com.fentavel.tools.ui.mime.battery.BatteryBroadCast;
import com.fentavel.tools.ui.mime.battery.BatteryState;
import com.fentavel.tools.ui.mime.battery.ValueScaler;
import com.fentavel.tools.widget.dialog.BatteryModeDialog;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import java.text.MessageFormat;

public class PowerSavingActivity extends BaseActivity<ActivityPowerSavingBinding, BasePresenter> implements BatteryBroadCast.BatteryChangeListener {
    private static final String TAG = PowerSavingActivity.class.getSimpleName();

    private boolean isSaving = false;
    private boolean isCharge;
    /**
     * A value of 1 picks the first mode label, and any other value picks the second. It is
     * persisted under "batteryMode".
     */
    private int batteryMode = 1;
    /**
     * Shown until the first battery callback replaces it with a computed estimate.
     */
    private String currentTimeStr = "38小时10分";

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        binding.battery.setBatteryChangeCallBack(this);
        binding.stPowerSaving.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSaving = isChecked;

                updateView();
            }
        });
    }

    @Override
    public void initView() {
        isSaving = SPUtils.getInstance().getBoolean("isSaving", false);
        batteryMode = SPUtils.getInstance().getInt("batteryMode", 1);

        binding.battery.init();

        binding.stPowerSaving.setChecked(isSaving);
        updateView();

        // Attaching to CoreManager happens after the views are set up from the restored state.
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onBatteryChange(int level, BatteryState batteryState) {
        // The scaled value is cast to int, so any fraction is dropped before display.
        int percent = (int) ValueScaler.scale(level, 100f, 0f);

        // A null state counts as not charging.
        this.isCharge = batteryState != null && batteryState.isCharging();

        binding.tvBattery.setText(MessageFormat.format("{0}%", percent));

        // The test passes for any percent above 20, so only 20 or below gets the second colour.
        if (percent > 60 || percent > 20) {
            binding.tvBattery.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.tvBattery.setTextColor(Color.parseColor("#FF4C14"));
        }

        // 2260 minutes is taken as the full-battery time. For example, percent 50 gives 1130
        // minutes, which is shown as 18 hours 50 minutes.
        int minute = (int) (2260 * percent / 100f);
        currentTimeStr = minute / 60 + "小时" + minute % 60 + "分";

        updateView();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_left_back:
                finish();
                break;

            case R.id.iv_power_saving:
                // The icon click flips the saved state directly, just as the switch listener does.
                isSaving = !isSaving;

                updateView();
                break;

            case R.id.iv_battery_mode:
                // The dialog opens with the current mode, and its callback stores the chosen mode
                // before refreshing.
                new BatteryModeDialog(this, batteryMode, new BatteryModeDialog.ModeSelectListener() {
                    @Override
                    public void onModeSelected(int mode) {
                        batteryMode = mode;
                        updateView();
                    }
                }).show();
                break;
        }
    }

    /**
     * The mode views are visible only in saving mode. While charging, however, the mode text is
     * always shown and reads the charging message instead of the mode name.
     */
    private void updateView() {
        binding.tvBatteryMode.setVisibility(isSaving ? View.VISIBLE : View.GONE);
        binding.ivBatteryMode.setVisibility(isSaving ? View.VISIBLE : View.GONE);

        binding.tvBatteryTip.setText(MessageFormat.format(isSaving ? "可用{0}\n已延长1小时20分钟" : "可用{0}", currentTimeStr));
        binding.ivPowerSaving.setImageResource(isSaving ? R.mipmap.icon_switch_track_on : R.mipmap.icon_switch_track_off);

        if (isCharge) {
            binding.tvBatteryMode.setVisibility(View.VISIBLE);
            binding.tvBatteryMode.setText("智能充电中");
        } else {
            binding.tvBatteryMode.setText(batteryMode == 1 ? "智能省电模式" : "应急省电模式");
        }

        binding.tvBatteryMode.setTextColor(Color.parseColor("#E666FB"));
        binding.tvBatteryMode.setBackgroundResource(R.drawable.shape_bg_ebf3ff_round_25);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_power_saving);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Values are written only when the activity is destroyed; initView reads them on the next
        // launch.
        SPUtils.getInstance().put("isSaving", isSaving);
        SPUtils.getInstance().put("batteryMode", batteryMode);
    }
}
