/*
 * Shows a level gauge over the back camera's preview. initView gets the sensor service and the
 * camera provider future, and it warns when the accelerometer and magnetic sensors are missing.
 * bindEvent uses that future, so initView has to run before it. Once the future completes on the
 * main executor, the preview is bound to the activity lifecycle. The orientation listener is
 * registered in onResume and removed in onPause and onStop. Each reading writes the roll angle as
 * text and rotates vr1 by the same number of degrees.
 */
package com.fentavel.tools.ui.mime.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.fentavel.tools.databinding.ActivityProofreadBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.MessageUtil;
import com.wyjw.dashizhiyiban.R;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ProofreadActivity extends BaseActivity<ActivityProofreadBinding, BasePresenter> implements SensorEventListener {
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    private SensorManager mSensorMgr;

    /**
     * bindToLifecycle ties the camera to this activity, so the preview starts and stops with it
     * and needs no explicit release.
     */
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        cameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        // The listener runs on the main thread once the provider is ready. If getting the provider
        // fails or is interrupted, the preview stays empty.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // 获取失败或被取消时不显示预览
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void initView() {
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);//获取系统传感器服务
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // Two matching sensor entries are required, and the loop stops early once it has counted
        // two.
        List<Sensor> sensors = mSensorMgr.getSensorList(Sensor.TYPE_ALL);
        int hasSensorNum = 0;
        for (Sensor sensor : sensors) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER || sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                hasSensorNum++;
            }

            if (hasSensorNum >= 2) {
                break;
            }
        }

        if (hasSensorNum < 2) {
            // Only a message is shown; the screen stays open and still registers the orientation
            // listener.
            MessageUtil.show("当前设备不支持此功能(缺少必要的传感器");
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_proofread);
    }

    @Override
    protected void onPause() {
        // Unregistering here stops the sensor callbacks while the screen is not in the foreground.
        mSensorMgr.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册方向传感器，值改变时回调 onSensorChanged
        mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // 方向传感器的第三个值（横滚角）
            float x = values[2];

            // The roll angle is shown unformatted, in degrees.
            binding.tvJd.setText(x + "");

            // The view is rotated by the same angle, so it tilts along with the device's roll.
            binding.vr1.setRotation(x);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStop() {
        mSensorMgr.unregisterListener(this);
        super.onStop();
    }
}
