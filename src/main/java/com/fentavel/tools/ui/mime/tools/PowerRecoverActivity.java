/*
 * Reads the battery's state from the system's sticky ACTION_BATTERY_CHANGED broadcast and shows
 * it, and runs a timed recovery sequence that is saved to SPUtils. initView registers
 * mBatInfoReceiver, which refills the temperature, voltage, level and charging text on every
 * broadcast. The recover button starts an Rx interval that steps the progress views on the main
 * thread. On completion it stores "isRecover", so later launches of initView show the recovered
 * state. recoverView switches the views between the running and finished states, and onDestroy
 * disposes the interval and unregisters the receiver.
 */
package com.fentavel.tools.ui.mime.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.SPUtils;
import com.fentavel.tools.databinding.ActivityPowerRecoverBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public class PowerRecoverActivity extends BaseActivity<ActivityPowerRecoverBinding, BasePresenter> {
    private static final String TAG = PowerRecoverActivity.class.getSimpleName();

    /**
     * Subscription created by recover(). It is null until the first recovery, and it is kept so
     * onDestroy can stop the ticks.
     */
    Disposable subscribe;
    Animation rotateAnim;
    /**
     * Written by the receiver. The plug-type check at the end of onReceive sets its final value on
     * each broadcast.
     */
    private boolean isCharge = false;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Flag written by recover's completion step. With default false, a first launch shows
        // power 60 and the default status text.
        if (SPUtils.getInstance().getBoolean("isRecover", false)) {
            binding.tvStatus02.setText("良好");
            binding.battery.updatePower(80);
        } else {
            binding.battery.updatePower(60);
        }

        // Loaded here because recoverView starts and cancels this animation, so it must exist
        // before the recover button is pressed.
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_cooling_rotate);

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right after
        // registering. The registration is undone by unregisterReceiver in onDestroy.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Filled on each battery broadcast; a missing extra leaves the numeric fields at 0.
     */
    private int BatteryV, BatteryN;                           //电池电压  电池剩余容量
    private double BatteryT;                          //电池温度
    private String BatteryHealth, BatteryStatus;          // 电池好坏  电池状态
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The raw EXTRA_LEVEL is shown directly as the percentage on the tvStatus04 and
                // tvBatteryQuantity lines.
                BatteryN = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);     //目前电池剩余容量百分比
                BatteryV = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);  // 电池电压
                // The platform reports temperature in tenths of a degree Celsius; it is scaled at
                // the temperature display.
                BatteryT = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0); // 电池温度
                int type = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                Log.d(TAG, "onReceive: BatteryT = " + BatteryT);
                // The isCharge values set in this switch are always replaced by the plug-type
                // check below, so only BatteryStatus keeps the result.
                switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        BatteryStatus = "未知道状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        BatteryStatus = "充电状态";
                        isCharge = true;
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        BatteryStatus = "放电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        BatteryStatus = "未充电";
                        isCharge = false;
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        BatteryStatus = "充满电";
                        break;
                }
                // Health values not listed here leave BatteryHealth at its previous value, or null
                // before the first match.
                switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                        BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        BatteryHealth = "未知错误";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        BatteryHealth = "状态良好";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        BatteryHealth = "电池过热";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        BatteryHealth = "电池没有电";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        BatteryHealth = "电池电压过高";
                        break;
                }

                // Any nonzero plug type counts as charging. For example, 1 (AC) or 2 (USB) gives
                // true, and 0 (unplugged) gives false.
                if (type == BatteryManager.BATTERY_PLUGGED_AC || type == BatteryManager.BATTERY_PLUGGED_USB
                        || type == BatteryManager.BATTERY_PLUGGED_WIRELESS || type != 0) {
                    isCharge = true;
                } else {
                    isCharge = false;
                }

                // Tenths to degrees: a raw 285 gives 28.5. MessageFormat's default number format
                // rounds to at most three fraction digits, which hides float noise.
                binding.tvStatus01.setText(MessageFormat.format("{0}℃", BatteryT * 0.1f));//温度单位摄氏度
                DecimalFormat df = new DecimalFormat("0.0");
                // Millivolts to volts with one decimal: 4123 becomes 4.123 and is shown as "4.1".
                String string = df.format(BatteryV * 0.001f);
                binding.tvStatus03.setText(MessageFormat.format("{0}V", string));//电压是伏特
                binding.tvStatus04.setText(MessageFormat.format("{0}%", BatteryN));//当前电量
                // While charging, the quantity line shows a charging message instead of the
                // percentage.
                binding.tvBatteryQuantity.setText(isCharge ? "充电中..." : MessageFormat.format("当前电量：{0}%", BatteryN));
            }
        }
    };


    @Override
    public void onClickCallback(View v) {
        // btn_recover starts the sequence. The back icons and the completion button all close the
        // screen.
        switch (v.getId()) {
            case R.id.btn_recover:
                recover();
                break;

            case R.id.iv_back:
            case R.id.iv_left_back:
            case R.id.btn_recover_complete:
                finish();
                break;
        }
    }

    private void recover() {
        recoverView(true);

        // intervalRange emits 101 values, 0 through 100. The first comes at once and the rest
        // every 200 ms, so the sequence ends after about 20 s.
        subscribe = Observable.intervalRange(0, 101, 0L, 200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // The drawn power cycles through 0, 20, 40, 60 and 80. For example, tick 7
                        // gives 7 % 5 = 2, which draws 40, while the text shows the tick itself,
                        // 7%.
                        long result = aLong % 5;
                        binding.battery.updatePower((int) (result * 20));

                        binding.tvBattery.setText(MessageFormat.format("{0}%", aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        // After the last tick the widget is set to full, and the flag is stored so
                        // initView shows power 80 and the good status next time.
                        binding.battery.updatePower(100);
                        SPUtils.getInstance().put("isRecover", true);

                        recoverView(false);
                    }
                }).subscribe();

    }

    /**
     * Both states hide the start button and show the tip and the progress text. Only the finished
     * state shows the completion button and removes clContainer.
     */
    private void recoverView(boolean isRecovering) {
        if (isRecovering) {
            binding.ivBatteryRecover.startAnimation(rotateAnim);
        } else {
            // Both clearAnimation and cancel are called to stop the rotation before the icon is
            // hidden.
            binding.ivBatteryRecover.clearAnimation();
            rotateAnim.cancel();
        }

        binding.btnRecover.setVisibility(View.INVISIBLE);
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.tvBattery.setVisibility(View.VISIBLE);
        binding.ivBatteryRecover.setVisibility(isRecovering ? View.VISIBLE : View.INVISIBLE);

        binding.tvTip.setText(isRecovering ? "正在修复中..." : "电池已经修复成功！");

        if (!isRecovering) {
            binding.btnRecoverComplete.setVisibility(View.VISIBLE);
            binding.clContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_power_recover);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // subscribe is null if recovery never started. Disposing it stops later ticks and the
        // completion step from touching views after destroy.
        if (subscribe != null) {
            subscribe.dispose();
        }

        // The field is nulled after cancelling, so nothing uses the animation once the activity is
        // gone.
        if (rotateAnim != null) {
            rotateAnim.cancel();
            rotateAnim = null;
        }

        unregisterReceiver(mBatInfoReceiver);
    }
}
