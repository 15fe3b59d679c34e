/*
 * Turns each ACTION_BATTERY_CHANGED intent into a percentage and a BatteryState and passes both to
 * the listener given at construction.
 */
package com.fentavel.tools.ui.mime.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Receives ACTION_BATTERY_CHANGED and reports the level in percent with the charging state.
 */
public class BatteryBroadCast extends BroadcastReceiver {

    public interface BatteryChangeListener {
        void onBatteryChange(int level, BatteryState state);
    }

    private final BatteryChangeListener listener;

    public BatteryBroadCast(BatteryChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Level is scaled by EXTRA_SCALE, e.g. level 45 of scale 50 gives 90; integer division
        // rounds down, and a scale of 0 or less passes level through unchanged.
        listener.onBatteryChange(scale > 0 ? level * 100 / scale : level, BatteryState.of(status));
    }
}
