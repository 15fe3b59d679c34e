/*
 * Shows a compass heading from the accelerometer and magnetometer, plus a location text read once
 * from GPSUtils. initView gets the SensorManager and the location array. onResume shows the
 * location, checks that both sensor types exist and registers this activity for both, and onPause
 * unregisters it, so readings arrive only while the screen is in the foreground. Each sensor event
 * stores the latest reading of its type; once both are present, calculateOrientation turns them
 * into an azimuth in degrees that rotates the needle image and picks one of eight direction
 * labels.
 */
package com.fentavel.tools.ui.mime.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.fentavel.tools.databinding.ActivityCompassBinding;
import com.fentavel.tools.utils.GPSUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

/**
 * 描述：指南针
 */
public class CompassActivity extends BaseActivity<ActivityCompassBinding, BasePresenter> implements SensorEventListener {

    private SensorManager mSensorMgr;
    /**
     * Array from GPSUtils.getProvince; onResume reads entries 0 to 3 and shows nothing when entry
     * 2 is null.
     */
    private String[] position;
    private float[] mAcceValues;//用来保存加速度传感器的值
    private float[] mMagnValues;//用来保存地磁场传感器的值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_compass);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        position = GPSUtils.getInstance(mContext).getProvince();
        AdManager.getInstance().showInterstitial(this);
    }

    @Override
    public void bindEvent() {
        binding.includeTitleBar.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location text is set on every resume, but the array itself is only fetched in
        // initView.
        if (position[2] != null){
            binding.tvDz.setText("精度"+position[0]+"      纬度"+position[1]);
            binding.tvJwd.setText(position[3]);
        }

        // 应当支持加速度传感器和地磁场传感器才能完成指南针功能
        List<Sensor> sensorList = mSensorMgr.getSensorList(Sensor.TYPE_ALL);
        // 使用数字10作为两种传感器的state
        int state_two = 0;
        // Worked example: one accelerometer and one magnetometer give 1 + 10 = 11, so both digits
        // are nonzero. Two accelerometers and no magnetometer give 2, so the tens digit is 0 and
        // the fallback message is shown.
        for (Sensor sensor : sensorList) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                state_two = state_two + 1;
            } else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                state_two = state_two + 10;
            }
        }
        // 通过十位数和个位数同时大于0判断这个条件
        if (state_two / 10 > 0 && state_two % 10 > 0) {
            // Both sensors report to the same onSensorChanged: the accelerometer at the normal
            // rate and the magnetometer at the game rate.
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        } else {
            binding.tvFx.setTextSize(12f);
            binding.tvFx.setText("当前设备不支持指南针，请检查是否存在加速度和磁场传感器");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This unregisters every sensor for this listener, balancing the registration in onResume
        // so that a later resume does not register twice.
        mSensorMgr.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the newest reading of each type is kept; the heading needs one of each.
            mAcceValues = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mMagnValues = event.values;
        }
        // No heading is shown until both sensors have reported at least once.
        if (mAcceValues != null && mMagnValues != null) {
            calculateOrientation();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * getRotationMatrix combines the gravity and geomagnetic vectors into a rotation matrix.
     * getOrientation then fills values with azimuth, pitch and roll in radians. Only the azimuth
     * at index 0 is used, converted to degrees in the range -180 to 180.
     */
    private void calculateOrientation() {
        float[] values = new float[3];
        // This 3x3 rotation matrix is stored as 9 floats.
        float[] rotationMatrix = new float[9];
        // 获取旋转矩阵，使用加速度、地磁场度计算
        SensorManager.getRotationMatrix(rotationMatrix, null, mAcceValues, mMagnValues);
        // 获取传感器方向
        SensorManager.getOrientation(rotationMatrix, values);
        values[0] = (float) Math.toDegrees(values[0]);
        Log.i("aaaaaaaaaaa", values[0] + "");
        // The needle image turns by the azimuth less a fixed 30 degrees.
        binding.ivZnz.setRotation(values[0]-30);
        // The checks run in order. The four main directions each cover about 10 degrees either
        // side and the diagonals fill the gaps. The label appends the truncated degree: 45.7 gives
        // 东北45, and -95 falls in -100 to -80, giving 正西-95.
        if (values[0] >= -10 && values[0] < 10) {
            binding.tvFx.setText("正北" + ((int) values[0]));
        } else if (values[0] >= 10 && values[0] < 80) {
            binding.tvFx.setText("东北" + ((int) values[0]));
        } else if (values[0] >= 80 && values[0] <= 100) {
            binding.tvFx.setText("正东" + ((int) values[0]));
        } else if (values[0] >= 100 && values[0] < 170) {
            binding.tvFx.setText("东南" + ((int) values[0]));
        } else if ((values[0] >= 170 && values[0] <= 180) || (values[0] >= -180
                && values[0] < -170)) {
            binding.tvFx.setText("正南" + ((int) values[0]));
        } else if (values[0] >= -170 && values[0] < -100) {
            binding.tvFx.setText("西南" + ((int) values[0]));
        } else if (values[0] >= -100 && values[0] < -80) {
            binding.tvFx.setText("正西" + ((int) values[0]));
        } else if (values[0] >= -80 && values[0] < -10) {
            binding.tvFx.setText("西北" + ((int) values[0]));
        }
    }
}
