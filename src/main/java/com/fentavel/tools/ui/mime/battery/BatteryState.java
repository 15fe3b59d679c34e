package com.fentavel.tools.ui.mime.battery;

import android.os.BatteryManager;

/**
 * Charging state from the battery broadcast's status extra.
 */
public enum BatteryState {
    CHARGING, NOT_CHARGING;

    static BatteryState of(int status) {
        return status == BatteryManager.BATTERY_STATUS_CHARGING ? CHARGING : NOT_CHARGING;
    }

    public boolean isCharging() {
        return this == CHARGING;
    }
}
