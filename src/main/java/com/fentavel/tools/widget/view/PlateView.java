/*
 * A gauge made of views inflated from a layout: a panel, a pointer image turned to the value, and
 * a text showing the value with two decimals. setValue stores the value, keeps the largest
 * magnitude seen in maxValue and calls updatePointer, which redraws only when the value has moved
 * enough.
 */
package com.fentavel.tools.widget.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wyjw.dashizhiyiban.R;

import java.math.BigDecimal;

public class PlateView extends RelativeLayout {
    private ImageView panelView;
    private ImageView pointerView;
    private Context context;
    private Matrix matrix = new Matrix();
    private TextView valueView, maxValueView;
    private double maxValue = 0, value = 50, previousValue = 50;


    public PlateView(Context context) {
        this(context, null);
    }

    public PlateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.decibel_layout, this);

        panelView = findViewById(R.id.panel);
        pointerView = findViewById(R.id.pointer);
        valueView = findViewById(R.id.value);
        maxValueView = findViewById(R.id.maxvalue);
        updatePointer();
    }

    private String formatValue(double v) {
        // A tiny offset is added, then the text is cut after two decimals without rounding:
        // 3.14159 gives "3.14", and 2.5 becomes 2.5000001, which gives "2.50".
        String fv = BigDecimal.valueOf(v + 0.0000001).toPlainString();
        if (fv.contains(".")) {
            fv = fv.substring(0, fv.indexOf(".") + 3);
        }

        return fv;
    }

    public void updatePointer() {
        // Redraws only when the value moved more than 0.1 from the one last drawn. value and
        // previousValue both start at 50, so the call from the constructor changes nothing.
        if (Math.abs((float) (getValue() - previousValue)) > 0.1) {
            previousValue = value;
            // The pointer turns 360 degrees per 194 units, offset by -60: value 0 points at -60
            // degrees and 97 at 120.
            float d = (float) (value / 194.0) * 360 - 60;

            pointerView.setRotation(d);
            valueView.setText(formatValue(getValue()) + "分贝");
            valueView.setTextColor(getContext().getColor(R.color.base_text_color2));
            valueView.setTextSize(25);
            maxValueView.setVisibility(View.GONE);

            invalidate();
            requestLayout();
        }
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value2) {
        value = value2;
        // Magnitudes are compared, so after -80 a later 50 leaves maxValue at -80.
        if (Math.abs(maxValue) < Math.abs(value)) {
            maxValue = value;
        }
        updatePointer();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }
}
