/*
 * Checks the camera-based tool screens against fake camera devices registered in setUp. CameraX
 * opens cameras on its own threads, so tests poll with waitFor until open reports the wanted lens
 * in the OPEN state, then assert again because waitFor gives up silently. Each test ends by
 * pressing a close or back control and checking the activity finishes, and tearDown shuts the
 * shared camera provider down so the next test starts a fresh one.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.util.Size;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.test.core.app.ApplicationProvider;

import com.wyjw.dashizhiyiban.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The camera screens on Robolectric's camera shadows: one back and one front camera. CameraX binds
 * and opens them; no preview surface is ever created here, so frames and JPEGs never arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Application context, set in setUp and used for the camera manager and the CameraX provider.
     */
    private Context ctx;

    @Before
    public void setUp() {
        // Activities get display-bound contexts, as on a phone (ProtractorActivity reads getDisplay).
        System.setProperty("robolectric.createActivityContexts", "true");
        ctx = ApplicationProvider.getApplicationContext();
        ShadowEnvironment.addExternalDir("sdcard");
        CameraManager cm = ctx.getSystemService(CameraManager.class);
        addCamera(cm, "0", CameraMetadata.LENS_FACING_BACK);
        addCamera(cm, "1", CameraMetadata.LENS_FACING_FRONT);
    }

    @After
    public void tearDown() throws Exception {
        // ProcessCameraProvider is shared by the whole process; shutting it down keeps cameras
        // bound in this test from carrying into the next.
        ProcessCameraProvider.getInstance(ctx).get().shutdownAsync();
        System.clearProperty("robolectric.createActivityContexts");
    }

    private static void addCamera(CameraManager cm, String id, int facing) {
        // Builds a minimal characteristics set for one fake camera: lens facing, a 90° sensor
        // orientation, full hardware level, the backward-compatible capability and a stream map.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // HAL formats: 0x21 JPEG, 0x22 private (preview), 0x23 YUV.
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[]{0x21, 0x22, 0x23}) {
            map.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        // The shadow then reports the camera under this id to CameraManager callers.
        shadowOf(cm).addCamera(id, c);
    }

    /** Runs the main looper until cond holds; CameraX also works on its own threads. */
    private static void waitFor(BooleanSupplier cond) {
        // At most 100 rounds, each advancing main-looper time by 100 ms and sleeping 20 ms of real
        // time so CameraX threads can progress; about 2 s of real time in all, after which it
        // returns without failing.
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private boolean open(int lensFacing) {
        try {
            for (CameraInfo info : ProcessCameraProvider.getInstance(ctx).get().getAvailableCameraInfos()) {
                // The state LiveData can still hold null before CameraX has posted a value, so
                // null counts as not open.
                CameraState state = info.getCameraState().getValue();
                if (info.getLensFacing() == lensFacing && state != null && state.getType() == CameraState.Type.OPEN) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Failures of the provider future are rethrown unchecked so the method fits a
            // BooleanSupplier.
            throw new RuntimeException(e);
        }
    }

    private static void assertClosesWith(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Only checks that finish was called; the activity is not destroyed here.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mirrorOpensTheFrontCamera() {
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        waitFor(() -> open(CameraSelector.LENS_FACING_FRONT));
        assertTrue(open(CameraSelector.LENS_FACING_FRONT));
        assertClosesWith(activity, R.id.iv_back);
    }

    @Test
    public void proofreadLineTurnsWithTheRoll() {
        SensorManager sm = ctx.getSystemService(SensorManager.class);
        // All three sensor types are registered; with none, as the next test shows, the screen
        // toasts that sensors are missing.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sm).addSensor(orientation);
        ActivityController<ProofreadActivity> controller = Robolectric.buildActivity(ProofreadActivity.class).setup();
        ProofreadActivity activity = controller.get();
        waitFor(() -> open(CameraSelector.LENS_FACING_BACK));
        assertTrue(open(CameraSelector.LENS_FACING_BACK));
        assertNull(ShadowToast.getLatestToast());

        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{120f, 3f, -12.5f}).build());
        assertEquals("-12.5", ((TextView) activity.findViewById(R.id.tv_jd)).getText().toString());
        assertEquals(-12.5f, activity.findViewById(R.id.vr_1).getRotation(), 0f);

        controller.pause();
        // Pausing must unregister every sensor listener.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
        controller.resume();
        assertClosesWith(activity, R.id.iv_back);
    }

    @Test
    public void proofreadWithoutSensorsSaysSo() {
        ProofreadActivity activity = Robolectric.buildActivity(ProofreadActivity.class).setup().get();
        // With no sensors registered the screen reports the lack in a toast right at setup.
        assertEquals("当前设备不支持此功能(缺少必要的传感器", ShadowToast.getTextOfLatestToast());
        assertClosesWith(activity, R.id.iv_back);
    }

    @Test
    public void protractorPreviewOpensTheCameraScreen() {
        ProtractorPreviewActivity activity = Robolectric.buildActivity(ProtractorPreviewActivity.class).setup().get();
        // The angle label is drawn turned by 90°.
        assertEquals(90f, activity.findViewById(R.id.tv_angle).getRotation(), 0f);
        activity.findViewById(R.id.iv_button).performClick();
        assertEquals(ProtractorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertClosesWith(activity, R.id.iv_back);
    }

    @Test
    public void protractorCapturesThenRestarts() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        waitFor(() -> open(CameraSelector.LENS_FACING_BACK));
        assertTrue(open(CameraSelector.LENS_FACING_BACK));
        ImageView pz = activity.findViewById(R.id.iv_pz);

        // The first tap starts a capture and swaps the shutter icon to its pressed image.
        pz.performClick();
        assertEquals(R.mipmap.aa_ljq_pz_1, shadowOf(pz.getDrawable()).getCreatedFromResId());
        // The capture is pending (no frames here); the restart aborts it, which reaches the app's
        // own error callback, and binds the camera again.
        pz.performClick();
        assertEquals(R.mipmap.aa_ljq_pz, shadowOf(pz.getDrawable()).getCreatedFromResId());
        // Waits both for the error line under that log tag and for the camera to be open again
        // after the rebind.
        waitFor(() -> !ShadowLog.getLogsForTag("----------").isEmpty() && open(CameraSelector.LENS_FACING_BACK));
        assertEquals("Photo capture failed: Camera is closed.", ShadowLog.getLogsForTag("----------").get(0).msg);
        assertTrue(open(CameraSelector.LENS_FACING_BACK));
        // Setup has created a folder named after the app under the first external media directory.
        assertTrue(new java.io.File(activity.getExternalMediaDirs()[0], activity.getString(R.string.app_name)).isDirectory());
        assertClosesWith(activity, R.id.iv_close);
    }
}
