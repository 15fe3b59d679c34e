/*
 * Tests three battery screens by feeding them fake battery broadcasts and a controllable RxJava
 * clock. battery sends a sticky ACTION_BATTERY_CHANGED that running activities and ones created
 * afterwards both see, while advance moves the TestScheduler and then drains the main looper so
 * timed emissions reach the views. Shared preferences are wiped before each test and scheduler
 * hooks undone after it, since the power-saving state is expected to survive across activity
 * instances within a test but not between tests.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.fentavel.tools.ui.mime.battery.BatteryView;
import com.wyjw.dashizhiyiban.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Stands in for the computation scheduler, so time in the timed runs moves only when advance
     * is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // the runs tick on the computation scheduler; subscribeOn(newThread) must not race the clock
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Stored switch and mode settings from an earlier test would otherwise change what a new
        // activity shows first.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests do not run on this test's clock.
        RxJavaPlugins.reset();
    }

    private void battery(int level, int status, int plugged) {
        // A sticky broadcast stays registered, so an activity built after this call still receives
        // it when it registers its receiver; the scale of 100 makes the level a percentage.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        ShadowLooper.idleMainLooper();
    }

    private void advance(long ms) {
        // Timed emissions fire on the test clock first and may post to the main thread, so the
        // looper is drained after each step.
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int level(Activity a) {
        BatteryView battery = a.findViewById(R.id.battery);
        // Reads the drawable level of the battery image, a value on Android's 0 to 10000 scale.
        return ((ImageView) battery.findViewById(R.id.iv_battery_level)).getDrawable().getLevel();
    }

    @Test
    public void coolingCountsToHundredThenShowsTheDrop() {
        Intent start = new Intent(app, CoolingActivity.class).putExtra("temperature", 40f);
        CoolingActivity a = Robolectric.buildActivity(CoolingActivity.class, start).setup().get();
        // advance(0) runs the emissions due at time zero, which set the start state.
        advance(0);
        assertEquals("0%", text(a, R.id.tv_cooling));
        assertEquals(View.INVISIBLE, shown(a, R.id.btn_cooling));
        // Halfway, 10 s in, the percentage reads 50%; another 10 s finishes the run.
        advance(10_000);
        assertEquals("50%", text(a, R.id.tv_cooling));
        assertEquals("正在降温中...", text(a, R.id.tv_cooling_tips));

        advance(10_000);
        String tips = text(a, R.id.tv_cooling_tips);
        assertTrue(tips, tips.startsWith("执行结束，已降温") && tips.endsWith("℃"));
        // The prefix checked above is eight characters long, so substring(8) leaves only the
        // number before the degree sign.
        float down = Float.parseFloat(tips.substring(8, tips.length() - 1));
        assertTrue(down >= 0.2f && down <= 2.4f);
        // the end temperature is the start one less the drop that the tip names
        assertEquals(MessageFormat.format("{0}℃", 40f - down), text(a, R.id.tv_cooling_center));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_cooling_center));
        assertEquals(View.VISIBLE, shown(a, R.id.btn_cooling));

        // The button restarts the run from 0% with the button hidden again.
        a.findViewById(R.id.btn_cooling).performClick();
        advance(0);
        assertEquals("0%", text(a, R.id.tv_cooling));
        assertEquals(View.INVISIBLE, shown(a, R.id.btn_cooling));
        assertEquals("正在降温中...", text(a, R.id.tv_cooling_tips));
    }

    @Test
    public void powerSavingShowsTimeLeftAndKeepsSwitchAndMode() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        ActivityController<PowerSavingActivity> first = Robolectric.buildActivity(PowerSavingActivity.class).setup();
        PowerSavingActivity a = first.get();
        assertEquals("50%", text(a, R.id.tv_battery));
        assertEquals("可用18小时50分", text(a, R.id.tv_battery_tip));
        // At 50 % the drawable level is 50 × 100 = 5000.
        assertEquals(5000, level(a));
        assertEquals(View.GONE, shown(a, R.id.tv_battery_mode));

        // Turning saving on appends the extra time to the tip and names the default mode.
        a.findViewById(R.id.st_power_saving).performClick();
        assertEquals("可用18小时50分\n已延长1小时20分钟", text(a, R.id.tv_battery_tip));
        assertEquals("智能省电模式", text(a, R.id.tv_battery_mode));

        a.findViewById(R.id.iv_battery_mode).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the second row of the mode dialog switches the shown mode.
        dialog.findViewById(R.id.ll_2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("应急省电模式", text(a, R.id.tv_battery_mode));

        // 20 % and below is drawn orange-red; charging names itself even with saving off
        a.findViewById(R.id.iv_power_saving).performClick();
        battery(20, BatteryManager.BATTERY_STATUS_CHARGING, 1);
        assertEquals(Color.parseColor("#FF4C14"), ((TextView) a.findViewById(R.id.tv_battery)).getCurrentTextColor());
        assertEquals("可用7小时32分", text(a, R.id.tv_battery_tip));
        assertEquals("智能充电中", text(a, R.id.tv_battery_mode));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_battery_mode));
        // The switch state and mode left here are what the fresh activity below must read back
        // after this one is destroyed.
        a.findViewById(R.id.iv_power_saving).performClick();
        first.pause().stop().destroy();

        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        PowerSavingActivity again = Robolectric.setupActivity(PowerSavingActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.st_power_saving)).isChecked());
        assertEquals("应急省电模式", text(again, R.id.tv_battery_mode));
        assertEquals(View.VISIBLE, shown(again, R.id.tv_battery_mode));
    }

    @Test
    public void repairRunEndsRepairedAndTheNextVisitStartsGood() {
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        ActivityController<PowerRecoverActivity> first = Robolectric.buildActivity(PowerRecoverActivity.class).setup();
        PowerRecoverActivity a = first.get();
        // The fixed broadcast extras read back here: temperature 315 in tenths of a degree is
        // 31.5℃ and voltage 4123 mV rounds to 4.1V.
        assertEquals("31.5℃", text(a, R.id.tv_status_01));
        assertEquals("4.1V", text(a, R.id.tv_status_03));
        assertEquals("50%", text(a, R.id.tv_status_04));
        assertEquals("当前电量：50%", text(a, R.id.tv_battery_quantity));
        assertEquals(6000, level(a));
        // A full, plugged status switches the quantity line to the charging text even though the
        // level stays 50.
        battery(50, BatteryManager.BATTERY_STATUS_FULL, 2);
        assertEquals("充电中...", text(a, R.id.tv_battery_quantity));

        // advance(0) after the click starts the repair run, which hides the button while it lasts.
        a.findViewById(R.id.btn_recover).performClick();
        advance(0);
        assertEquals("正在修复中...", text(a, R.id.tv_tip));
        assertEquals(View.INVISIBLE, shown(a, R.id.btn_recover));
        advance(1_400);
        assertEquals("7%", text(a, R.id.tv_battery));
        assertEquals(4000, level(a));

        // By 21.4 s in, the run has ended at 100% and the container is gone.
        advance(20_000);
        assertEquals("电池已经修复成功！", text(a, R.id.tv_tip));
        assertEquals("100%", text(a, R.id.tv_battery));
        assertEquals(10000, level(a));
        assertEquals(View.GONE, shown(a, R.id.cl_container));
        a.findViewById(R.id.btn_recover_complete).performClick();
        assertTrue(a.isFinishing());
        first.pause().stop().destroy();

        // The completed repair carries over: a new visit starts with the good-health status and
        // level 8000 rather than 6000.
        PowerRecoverActivity again = Robolectric.setupActivity(PowerRecoverActivity.class);
        assertEquals("良好", text(again, R.id.tv_status_02));
        assertEquals(8000, level(again));
    }
}
