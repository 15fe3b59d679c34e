/*
 * Shows a bitmap that sways with the device. Each orientation sensor event repaints the whole
 * surface with the raw azimuth, pitch and roll readings and with the image rotated by the roll
 * about its bottom centre. surfaceCreated registers the sensor listener and places the image;
 * surfaceDestroyed unregisters it.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wyjw.dashizhiyiban.R;

/**
 * <pre>
 *     desc   : 旋转的图片
 * </pre>
 */
public class YajirobeeView extends SurfaceView implements SurfaceHolder.Callback, SensorEventListener {

    private Bitmap image;
    private SurfaceHolder holder;
    private SensorManager sensorManager;
    /**
     * Top-left corner of the image, set in surfaceCreated.
     */
    private float imageX;
    private float imageY;

    public YajirobeeView(Context context) {
        super(context);
        image = BitmapFactory.decodeResource(getResources(), R.mipmap.aa_fby_fby);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFixedSize(getWidth(), getHeight());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The orientation sensor reports azimuth, pitch and roll in degrees.
        float azimuth = event.values[0];
        float pitch = event.values[1];
        float roll = event.values[2];

        // lockCanvas returns null when the surface is not ready, and then this event draws
        // nothing.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.WHITE);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText("Azimuth:" + azimuth, 10, 10, paint);
            canvas.drawText("Pitch:" + pitch, 10, 20, paint);
            canvas.drawText("Roll:" + roll, 10, 30, paint);

            // With pitch above zero the roll is mirrored: a roll of 30 becomes a rotation of 150.
            if (pitch > 0)
                roll = 180 - roll;
            // The pivot is the image's bottom centre.
            canvas.rotate(roll, imageX + image.getWidth() * 0.5f, imageY + image.getHeight());
            canvas.drawBitmap(image, imageX, imageY, null);
            holder.unlockCanvasAndPost(canvas);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Centred horizontally, with the bottom edge half an image height above the middle: height
        // 1000 and image height 200 give imageY 200, so the bottom is at 400.
        imageX = (getWidth() - image.getWidth()) * 0.5f;
        imageY = getHeight() * 0.5f - image.getHeight() * 1.5f;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        sensorManager.unregisterListener(this);
    }
}
