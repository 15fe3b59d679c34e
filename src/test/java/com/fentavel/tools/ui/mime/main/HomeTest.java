/*
 * Exercises MainActivity: tab switching, recording the battery temperature and drawing it as a
 * chart, and where each home button leads. Before each test the DaoManager singleton field is
 * cleared by reflection, so getInstance makes a new one bound to this test's application. Tests
 * start the activity with start and feed readings with battery, which broadcasts
 * ACTION_BATTERY_CHANGED carrying the temperature in tenths of a degree. stored reads the saved
 * readings back oldest first, and started reports which activity a tap launched.
 */
package com.fentavel.tools.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavel.tools.entity.TemperatureEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.fentavel.tools.ui.mime.main.fra.MyMainFragment;
import com.fentavel.tools.ui.mime.main.fra.OneMainFragment;
import com.fentavel.tools.ui.mime.main.fra.TwoMainFragment;
import com.fentavel.tools.ui.mime.tools.CoolingActivity;
import com.fentavel.tools.ui.mime.tools.PhoneSpeedActivity;
import com.fentavel.tools.ui.mime.tools.PowerRecoverActivity;
import com.fentavel.tools.ui.mime.tools.PowerSavingActivity;
import com.fentavel.tools.ui.mime.tools.ToolsActivity;
import com.fentavel.tools.widget.view.TemperatureBendLine;
import com.wyjw.dashizhiyiban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newDaoManager() throws Exception {
        // DaoManager is a process-wide singleton; each test has a fresh app and database.
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        instance.set(null, null);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup runs work the activity posted while starting.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void battery(int tenths) {
        // The extra is in tenths of a degree: 365 becomes 36.5 ℃.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", tenths));
        ShadowLooper.idleMainLooper();
    }

    private List<Float> stored() {
        List<Float> list = new ArrayList<>();
        for (TemperatureEntity te : DaoManager.getInstance(app).getRecentTemperatureEntities()) {
            // Inserting each entity at the front reverses the DAO's order; the assertions expect
            // oldest first.
            list.add(0, te.getTemperature());
        }
        return list;
    }

    /**
     * Only the first fragment of the given class is checked; false if there is none.
     */
    private static boolean resumed(MainActivity activity, Class<?> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.isResumed();
            }
        }
        return false;
    }

    private static String started(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // null when the click started nothing; a found intent is consumed.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bottomButtonsSwitchHomeLoanAndMine() {
        MainActivity activity = start();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        assertEquals(3, pager.getAdapter().getItemCount());

        ((RadioButton) activity.findViewById(R.id.rb_two)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(resumed(activity, TwoMainFragment.class));
        assertFalse(resumed(activity, OneMainFragment.class));

        ((RadioButton) activity.findViewById(R.id.rb_my)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(resumed(activity, MyMainFragment.class));

        ((RadioButton) activity.findViewById(R.id.rb_one)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(resumed(activity, OneMainFragment.class));
        // Paging by code checks the matching button.
        activity.gotoMines();
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_one)).isChecked());
    }

    @Test
    public void firstReadingSeedsTwoRowsAndDrawsThem() {
        MainActivity activity = start();
        assertEquals("手机一键降温大师", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Clock and date must read as HH:mm and yyyy.MM.dd.
        assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}\\.\\d\\d\\.\\d\\d"));

        battery(365);
        // The seed row is 1.3 ℃ below the reading.
        assertEquals(Arrays.asList(35.2f, 36.5f), stored());
        List<String> labels = new ArrayList<>();
        List<Paint> paths = new ArrayList<>();
        TemperatureBendLine chart = activity.findViewById(R.id.bend_view);
        // The Canvas subclass records the text and path calls instead of checking pixels. Each
        // Paint is copied because the view may reuse and change the same object after the call.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                paths.add(new Paint(paint));
            }
        });
        assertEquals(Arrays.asList("35.2℃", "36.5℃"), labels);
        // the gradient area lies under the trend line
        assertNotNull(paths.get(0).getShader());
        // The second path is drawn in the line colour, over the gradient fill.
        assertEquals(0xFFB0CAFF, paths.get(1).getColor());
    }

    @Test
    public void readingsAreStoredByTheTimeAndChangeRules() {
        long now = System.currentTimeMillis();
        // A row a minute old puts the next readings inside the two-minute window.
        DaoManager.getInstance(app).insertTemperatureEntity(new TemperatureEntity(now - 60_000, 35.0f));
        start();
        // Within two minutes only a change of 2 ℃ or more is stored.
        battery(369);
        // 36.9 is only 1.9 above 35.0, so it is dropped; 37.0 then differs by 2.0 and is stored,
        // and 35.0 is 2.0 below 37.0.
        assertEquals(Arrays.asList(35.0f), stored());
        battery(370);
        assertEquals(Arrays.asList(35.0f, 37.0f), stored());
        battery(350);
        assertEquals(Arrays.asList(35.0f, 37.0f, 35.0f), stored());

        // After two minutes any change over 0.1 ℃ is stored, an unchanged reading is not.
        DaoManager.getInstance(app).insertTemperatureEntity(new TemperatureEntity(now - 180_000, 36.0f));
        battery(360);
        // 36.0 equals the last row, so nothing is added.
        assertEquals(4, stored().size());
        battery(362);
        // 36.2 differs from 36.0 by 0.2, above the 0.1 step, so it is stored.
        assertEquals(Arrays.asList(35.0f, 37.0f, 35.0f, 36.0f, 36.2f), stored());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = start();
        battery(365);
        activity.findViewById(R.id.btn_cooling_top).performClick();
        Intent cooling = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolingActivity.class.getName(), cooling.getComponent().getClassName());
        // The cooling screen receives the latest reading as a float extra.
        assertEquals(36.5f, cooling.getFloatExtra("temperature", 0), 0.001f);
        assertEquals(CoolingActivity.class.getName(), started(activity, R.id.btn_cooling));
        assertEquals(ToolsActivity.class.getName(), started(activity, R.id.iv_top_tools));
        assertEquals(ToolsActivity.class.getName(), started(activity, R.id.iv_tools));
        assertEquals(MineActivity.class.getName(), started(activity, R.id.iv_mine));
        assertEquals(PowerSavingActivity.class.getName(), started(activity, R.id.iv_power_saving));
        assertEquals(PowerRecoverActivity.class.getName(), started(activity, R.id.iv_power_recover));

        // Speed-up needs storage: refused, a toast and no screen; granted, the screen opens.
        assertNull(started(activity, R.id.iv_phone_speed));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With both permissions granted, the tap opens the screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(PhoneSpeedActivity.class.getName(), started(activity, R.id.iv_phone_speed));
    }
}
