/*
 * Drives the tool screens under Robolectric and checks what each one does with the platform
 * services behind it. Each test builds an activity, feeds it input through shadows of the system
 * services (permissions, location, sensors, camera, surface callbacks) and then reads back views,
 * toasts, started intents or listener registrations. The tile test chains its steps on one
 * activity, so permission and GPS state set on the shared application carry into every later
 * click. No test depends on another; each starts from a fresh application.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.fentavel.tools.widget.view.RulerView;
import com.fentavel.tools.widget.view.YajirobeeView;
import com.wyjw.dashizhiyiban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Clicks a tile and returns what it launched: the target class name for an explicit intent,
     * the action for an implicit one such as a settings screen, or null when nothing started.
     * Idling the main looper first lets any work posted by the click run. Reading the next started
     * activity also removes it from the queue, so each call sees only what its own click caused.
     */
    private static String clickTile(ToolsActivity tools, int id) {
        tools.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(tools).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void tilesOpenTheirScreensAndTheCompassNeedsLocationAndGps() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        // Tiles 01, 02, 04, 05 and 06 open their screens directly, with no permission or dialog in
        // between.
        assertEquals(RulerActivity.class.getName(), clickTile(tools, R.id.v_tools_01));
        assertEquals(MarqueeEditActivity.class.getName(), clickTile(tools, R.id.v_tools_02));
        assertEquals(FlashlightActivity.class.getName(), clickTile(tools, R.id.v_tools_04));
        assertEquals(TurntableActivity.class.getName(), clickTile(tools, R.id.v_tools_05));
        assertEquals(SpiritActivity.class.getName(), clickTile(tools, R.id.v_tools_06));

        // location refused in the explanation: nothing opens
        assertNull(clickTile(tools, R.id.v_tools_03));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Refusing in that dialog must still leave nothing started, checked once the looper has
        // run the click.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(tools).getNextStartedActivity());

        // Once both location permissions are granted, what tile 03 opens depends only on whether
        // the GPS provider is enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // GPS off sends the user to the location source settings, which clickTile reports by its
        // action because the intent names no component.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, clickTile(tools, R.id.v_tools_03));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals(CompassActivity.class.getName(), clickTile(tools, R.id.v_tools_03));

        // The back arrow on the tiles screen finishes the activity.
        tools.findViewById(R.id.iv_left_back).performClick();
        assertTrue(tools.isFinishing());
    }

    @Test
    public void rulerMarkerSnapsToTheStepAndKeepsItsPlaceAcrossARestart() {
        ActivityController<RulerActivity> controller = Robolectric.buildActivity(RulerActivity.class).setup();
        // Starting the ruler shows this hint as a toast.
        assertEquals("拖动物块至某刻度，在被测物体上做好标记", ShadowToast.getTextOfLatestToast());
        RulerView ruler = controller.get().findViewById(R.id.rulerView);
        // Pixels per millimetre come from the horizontal dpi and the 25.4 mm in an inch; at 254
        // xdpi that is 10 px per mm.
        float pxPerMm = app.getResources().getDisplayMetrics().xdpi / 25.4f;
        float start = ruler.getLineX();
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start, 100, 0));
        // Dragging the marker by 7.4 mm must leave it on a whole millimetre: a marker starting at
        // 10.0 mm ends at round(17.4) = 17 mm, not 17.4.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, start + 7.4f * pxPerMm, 100, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, start + 7.4f * pxPerMm, 100, 0));
        float mm = ruler.getLineX() / pxPerMm;
        assertEquals(Math.round(start / pxPerMm + 7.4f), mm, 0.001f);
        // A changed kedu is set before the restart so the test can check that it is restored as
        // well as the marker.
        ruler.setKedu(5);

        // Recreating the activity destroys the view; the new one must restore the snapped marker
        // position and the kedu from saved state.
        controller.recreate();
        RulerView restored = controller.get().findViewById(R.id.rulerView);
        assertEquals(mm * pxPerMm, restored.getLineX(), 0.001f);
        assertEquals(5, restored.getKedu());
        controller.get().findViewById(R.id.iv_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void compassShowsTheDirectionOfTheSensorsAndTheKnownLocation() {
        // Robolectric offers no sensors until they are added, so both compass sensors are
        // registered before the activity starts and subscribes.
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setTime(System.currentTimeMillis());
        // The simulated fix is in place before the activity starts, so the screen can read a known
        // location as soon as it starts.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);

        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        // The location text puts the longitude, 116.4, before the latitude, 39.9.
        assertEquals("精度116.4      纬度39.9", ((TextView) compass.findViewById(R.id.tv_dz)).getText().toString());
        // lying flat, magnetic north to the device's left: the top points east
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        // Gravity straight along z means the device lies flat, so the heading comes from the
        // magnetic x and y alone.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(new float[]{-30, 0, -20}).build());
        assertEquals("正东90", ((TextView) compass.findViewById(R.id.tv_fx)).getText().toString());
        // The needle view is rotated from the same readings; half a degree of tolerance absorbs
        // float error.
        assertEquals(60f, compass.findViewById(R.id.iv_znz).getRotation(), 0.5f);
    }

    @Test
    public void flashlightSwitchDrivesTheTorchAndWithoutOneSaysSo() {
        // With no camera registered, the screen finds no torch, says so in a toast and disables
        // its switch.
        FlashlightActivity noTorch = Robolectric.setupActivity(FlashlightActivity.class);
        assertEquals("当前设备没有闪光灯", ShadowToast.getTextOfLatestToast());
        assertFalse(noTorch.findViewById(R.id.st_flashlight).isEnabled());

        CameraManager cameras = app.getSystemService(CameraManager.class);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera 0 with a flash must be registered before the second activity starts, because the
        // screen looks for a torch only when it is set up.
        shadowOf(cameras).addCamera("0", characteristics);
        FlashlightActivity flashlight = Robolectric.setupActivity(FlashlightActivity.class);
        Switch torch = flashlight.findViewById(R.id.st_flashlight);
        // Each click toggles the switch, and the torch mode of camera 0 follows it on, then off.
        torch.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        torch.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void spiritLevelFollowsTheOrientationSensorWhileItsSurfaceExists() {
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        // The orientation sensor must exist before the activity starts, or the level view has
        // nothing to subscribe to.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        SpiritActivity spirit = Robolectric.setupActivity(SpiritActivity.class);
        YajirobeeView level = (YajirobeeView) ((android.view.ViewGroup) spirit.findViewById(R.id.fl_spirit)).getChildAt(0);
        // Robolectric never creates a real surface, so the test calls the surface callbacks itself
        // through the fake holder.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(level)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The level view subscribes to the orientation sensor only once its surface has been
        // created.
        assertTrue(sensors.hasListener(level, orientation));
        // An orientation event while the surface exists must be handled without error; nothing
        // else is asserted about it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{0, 10, 20}).build());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        // Destroying the surface must unregister the view from every sensor, not just the
        // orientation one.
        assertFalse(sensors.hasListener(level));
    }
}
