/*
 * Draws one stroked circle in the colour from rv_ringColor (black when unset) or from
 * setRingColor, which redraws.
 */
package com.fentavel.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wyjw.dashizhiyiban.R;

/**
 * A ring in one colour (app:rv_ringColor), used as a colour swatch.
 */
public class RingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ringColor;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingView);
        ringColor = a.getColor(R.styleable.RingView_rv_ringColor, Color.BLACK);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRingColor(int color) {
        ringColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(size / 6);
        paint.setColor(ringColor);
        // The stroke is centred on the radius, so insetting by half the stroke keeps it inside the
        // view: a 60×90 view gives size 60, stroke 10 and radius 25, so the ring spans 20 to 30
        // from the centre.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (size - size / 6) / 2, paint);
    }
}
