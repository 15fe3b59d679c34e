/*
 * pxPerMm comes from xdpi divided by 25.4, or from densityDpi when xdpi isn't positive. onDraw
 * paints the scale and the marker at lineX, which is in pixels and starts at 30 mm. A drag moves
 * the marker only when the press lands within 8 mm of it, and the marker is clamped to the view's
 * width.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * A millimetre ruler along the top edge, at the screen's real density (xdpi), with a block on a
 * marker line that the finger drags. On release the marker snaps to the scale step (kedu, in
 * millimetres).
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pxPerMm;
    private float lineX;
    private int kedu = 1;
    private boolean dragging;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        pxPerMm = (metrics.xdpi > 0 ? metrics.xdpi : metrics.densityDpi) / 25.4f;
        lineX = 30 * pxPerMm;
    }

    public float getLineX() {
        return lineX;
    }

    public void setLineX(float lineX) {
        this.lineX = lineX;
        invalidate();
    }

    public int getKedu() {
        return kedu;
    }

    public void setKedu(int kedu) {
        this.kedu = kedu;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(4 * pxPerMm);
        for (int mm = 0; mm * pxPerMm <= getWidth(); mm++) {
            float x = mm * pxPerMm;
            // Ticks are 6 mm long every 10 mm (labelled with the centimetre count), 4.5 mm every 5
            // mm, and 3 mm otherwise.
            float len = (mm % 10 == 0 ? 6 : mm % 5 == 0 ? 4.5f : 3) * pxPerMm;
            canvas.drawLine(x, 0, x, len, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), x + pxPerMm / 2, 10 * pxPerMm, paint);
            }
        }
        float mid = getHeight() / 2f;
        paint.setColor(Color.RED);
        canvas.drawLine(lineX, 0, lineX, getHeight(), paint);
        paint.setColor(0xFF3D8BFF);
        canvas.drawRect(lineX - 4 * pxPerMm, mid - 6 * pxPerMm, lineX + 4 * pxPerMm, mid + 6 * pxPerMm, paint);
        paint.setColor(Color.BLACK);
        // The label shows the marker position in millimetres to one decimal place, together with
        // the step.
        canvas.drawText(String.format("%.1f 毫米  步长 %d 毫米", lineX / pxPerMm, kedu), lineX + 6 * pxPerMm, mid, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - lineX) < 8 * pxPerMm;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setLineX(Math.max(0, Math.min(x, getWidth())));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Rounds to the nearest multiple of kedu millimetres: with 16 px/mm, lineX 130
                    // and kedu 5, 130/16 = 8.125 mm and 8.125/5 = 1.625, which rounds to 2, giving
                    // 10 mm = 160 px.
                    setLineX(Math.round(lineX / pxPerMm / kedu) * kedu * pxPerMm);
                }
                break;
        }
        return true;
    }
}
