/*
 * Thickens the text by drawing each glyph both filled and stroked, with the stroke width read from
 * an attribute that defaults to 1.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentavel.tools.R;

/**
 * 中等加粗的textview
 */

public class MediumBoldTextView extends TextView {

    float strokeWidth;
    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0);

    strokeWidth = a.getFloat(R.styleable.MediumBoldTextView_mbtv_strokeWidth, 1f);
    a.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint tp = getPaint();
        // Style and width are set on every draw, before super.onDraw, so the text that TextView
        // itself draws uses them.
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
