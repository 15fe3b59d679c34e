/*
 * Keeps the chosen colour as an HSV triple, which touches update and getColor turns into an int.
 * onMeasure asks for a wheel at most 280dp wide, plus a 48dp bar when brightness is enabled.
 * onSizeChanged places the centre, radius, bar and gradients, and onDraw paints from those values
 * and the triple. Each touch redraws and notifies the listener.
 */
package com.fentavel.tools.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel: the angle picks the hue, the distance from the centre the saturation; with
 * brightness enabled, a bar below it picks the brightness.
 */
public class ColorPickerView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint satPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private final RectF bar = new RectF();
    private final float dp;
    private float cx, cy, radius;
    private boolean brightnessEnabled;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture, so a drag that starts on the bar
     * keeps changing brightness even when it moves over the wheel.
     */
    private boolean touchingBar;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public void setEnabledBrightness(boolean enabled) {
        brightnessEnabled = enabled;
        requestLayout();
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        if (!brightnessEnabled) {
            hsv[2] = 1f;
        }
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width the view asks for 280dp. Otherwise it takes the given width,
        // and the height is the wheel (the width capped at 280dp) plus the bar.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? (int) (280 * dp) : MeasureSpec.getSize(widthMeasureSpec);
        int wheel = Math.min(width, (int) (280 * dp));
        setMeasuredDimension(width, wheel + (brightnessEnabled ? (int) (48 * dp) : 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        radius = Math.min(w, 280 * dp) / 2f - 8 * dp;
        cx = w / 2f;
        cy = radius + 8 * dp;
        bar.set(8 * dp, cy + radius + 20 * dp, w - 8 * dp, cy + radius + 44 * dp);
        // Seven stops at 0, 60, …, 360 degrees, the last equal to the first, so the sweep closes
        // without a seam. A SweepGradient runs clockwise from the positive x axis, which matches
        // the atan2 angle read in onTouchEvent.
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
        // Taking the max with 1 keeps the radius positive, as RadialGradient requires, when the
        // view is narrower than the 16dp margin.
        satPaint.setShader(new RadialGradient(cx, cy, Math.max(radius, 1), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        canvas.drawCircle(cx, cy, radius, satPaint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        // This black fill darkens the wheel with an alpha of (1 − brightness)·255; brightness 0.25
        // gives alpha 191.
        paint.setColor(Color.argb((int) ((1 - hsv[2]) * 255), 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        double angle = Math.toRadians(hsv[0]);
        float mx = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float my = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(mx, my, 6 * dp, paint);
        if (brightnessEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK,
                    Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
            canvas.drawRect(bar, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            float x = bar.left + hsv[2] * bar.width();
            canvas.drawLine(x, bar.top - 4 * dp, x, bar.bottom + 4 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchingBar = brightnessEnabled && y > cy + radius;
        }
        if (touchingBar) {
            hsv[2] = Math.max(0f, Math.min(1f, (x - bar.left) / bar.width()));
        } else {
            // The atan2 angle is shifted into 0–360, so a touch straight below the centre gives
            // hue 90. Saturation is distance over radius, capped at 1, so touches outside the
            // wheel pick full saturation.
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(y - cy, x - cx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(x - cx, y - cy) / radius);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
