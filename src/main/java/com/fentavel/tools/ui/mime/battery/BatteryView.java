package com.fentavel.tools.ui.mime.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentavel.tools.databinding.LayoutBatteryViewBinding;

/**
 * Battery drawing: a shell filled from the bottom to the level. After init() it follows the
 * battery broadcast until it leaves the window.
 */
public class BatteryView extends FrameLayout implements BatteryBroadCast.BatteryChangeListener {

    private final LayoutBatteryViewBinding binding;
    private final BatteryBroadCast broadCast = new BatteryBroadCast(this);
    private BatteryBroadCast.BatteryChangeListener callBack;
    private boolean registered;
    private int level;
    private BatteryState state;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBatteryViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void init() {
        registered = true;
        getContext().registerReceiver(broadCast, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void setBatteryChangeCallBack(BatteryBroadCast.BatteryChangeListener callBack) {
        this.callBack = callBack;
        // The sticky reading may arrive before the callback is set.
        if (state != null) {
            callBack.onBatteryChange(level, state);
        }
    }

    /**
     * Shows power (0 to 100) as the filled share of the shell.
     */
    public void updatePower(int power) {
        binding.ivBatteryLevel.setImageLevel(power * 100);
    }

    @Override
    public void onBatteryChange(int level, BatteryState state) {
        this.level = level;
        this.state = state;
        updatePower(level);
        if (callBack != null) {
            callBack.onBatteryChange(level, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (registered) {
            registered = false;
            getContext().unregisterReceiver(broadCast);
        }
    }
}
