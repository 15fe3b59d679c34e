/*
 * Draws n equal slices, each with its label and an optional image, turned by angle, with the
 * pointer bitmap over the centre. A tap starts an endless, steady spin of one turn per 600 ms and
 * calls onStart. setStop replaces that with a 3‑second decelerating run that ends with the chosen
 * slice centred at the top, then calls onResult. spinning blocks a second tap and gates setStop;
 * setLuckData cancels whatever animation is running.
 */
package com.fentavel.tools.widget.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of slices with their labels and the pointer image in the middle. A press starts the
 * spin (onStart); setStop brings the given slice under the top of the wheel (onResult).
 */
public class NewLuckView extends View {

    public interface LuckViewListener {
        void onStart();

        void onResult(int position, LuckItem result);
    }

    private static final int[] COLORS = {0xFFFFC542, 0xFFFF7A45, 0xFF5B8FF9};

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<LuckItem> items = new ArrayList<>();
    private List<Bitmap> images = new ArrayList<>();
    private Bitmap indicator;
    private LuckViewListener listener;
    private ValueAnimator animator;
    private boolean spinning;
    // Turn of the wheel in degrees, clockwise; slice 0 starts at the top when it is 0.
    private float angle;

    public NewLuckView(Context context) {
        this(context, null);
    }

    public NewLuckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndicatorResourceId(int resId) {
        indicator = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setLuckViewListener(LuckViewListener listener) {
        this.listener = listener;
    }

    public void setLuckData(LuckData data, List<Bitmap> images) {
        // A wheel replaced mid-spin reports no result.
        if (animator != null) {
            // Cancelling fires onAnimationEnd, so the listeners are removed first.
            animator.removeAllListeners();
            animator.cancel();
        }
        spinning = false;
        angle = 0;
        this.items = data.items;
        this.images = images;
        invalidate();
    }

    /**
     * Slows the wheel down over three more turns so that slice index rests under the top.
     */
    public void setStop(int index) {
        if (!spinning) return;
        // The endless animation has no end listener, and angle keeps its current value, so the
        // stop starts from where the wheel is.
        animator.cancel();
        float sweep = 360f / items.size();
        // The centre of a slice lies (index + 0.5)·sweep clockwise of the top, so turning to minus
        // that brings it to the top; mod takes the forward distance, and three full turns are
        // added. With 4 slices, index 1 and angle 100: mod(−135 − 100) = 125, so the target is
        // 1305, which rests at 225.
        float target = angle + 3 * 360 + mod(-(index + 0.5f) * sweep - angle);
        animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setAngle((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                if (listener != null) listener.onResult(index, items.get(index));
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (spinning || items.isEmpty()) return true;
        spinning = true;
        // The start angle is captured so each repeat of the 0–360 run adds to where the wheel
        // rests, with no jump back to 0.
        float from = angle;
        // Turns at a steady speed until setStop is called.
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setAngle(from + (float) a.getAnimatedValue()));
        animator.start();
        if (listener != null) listener.onStart();
        return true;
    }

    private void setAngle(float value) {
        angle = mod(value);
        invalidate();
    }

    private static float mod(float degrees) {
        // Java's % keeps the sign of the dividend: −235 % 360 is −235, and adding 360 then taking
        // % again gives 125.
        return (degrees % 360 + 360) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        int n = items.size();
        if (n > 0) {
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float sweep = 360f / n;
            for (int i = 0; i < n; i++) {
                // Three colours, so that the last slice never matches the first one.
                slicePaint.setColor(COLORS[i == n - 1 && n % 2 == 1 && n > 1 ? 2 : i % 2]);
                // drawArc measures from the positive x axis, so −90 moves slice 0 to start at the
                // top.
                canvas.drawArc(oval, angle + i * sweep - 90, sweep, true, slicePaint);
                canvas.save();
                // Rotating the canvas to the middle of the slice lets the label sit upright 62% of
                // the radius above the centre, and the image between 50% and 14% of the radius.
                canvas.rotate(angle + (i + 0.5f) * sweep, cx, cy);
                String label = items.get(i).label;
                if (label != null) canvas.drawText(label, cx, cy - r * 0.62f, textPaint);
                // Images are matched by index; slices past the end of the list get no image.
                if (i < images.size()) {
                    int s = (int) (r * 0.18f);
                    canvas.drawBitmap(images.get(i), null,
                            new Rect((int) cx - s, (int) (cy - r * 0.5f), (int) cx + s, (int) (cy - r * 0.5f) + 2 * s), null);
                }
                canvas.restore();
            }
        }
        if (indicator != null) {
            int s = (int) (r * 0.25f);
            canvas.drawBitmap(indicator, null, new Rect((int) cx - s, (int) cy - s, (int) cx + s, (int) cy + s), null);
        }
    }
}
