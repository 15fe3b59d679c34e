package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for the date picker library's picker view: show() shows one wheel per chosen column,
 * kept within the range, and reports the date on confirm.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder o;
    private final Calendar cal = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder options) {
        this.o = options;
    }

    /**
     * o.date, o.start and o.end must be set before show(), as they are read without null checks;
     * the library falls back to the current time and a default span of years instead.
     */
    public void show() {
        // Starts from the selected date, or the nearest bound when it lies outside the range.
        cal.setTimeInMillis(clamp(o.date.getTimeInMillis()));
        Dialog dialog = new Dialog(o.context);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setBackgroundColor(o.titleBgColor);
        TextView cancel = text(o.cancelText, o.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = text(o.title, o.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(o.submitText, o.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            o.listener.onTimeSelect(cal.getTime(), v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(o.context);
        for (int k = 0; k < FIELDS.length; k++) {
            NumberPicker wheel = new NumberPicker(o.context);
            int month = FIELDS[k] == Calendar.MONTH ? 1 : 0;
            String label = o.labels[k];
            wheel.setFormatter(value -> (value + month) + label);
            // Below API 29 the content text size is not applied at all, unlike the library, whose
            // wheels use it on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.contentSize,
                        o.context.getResources().getDisplayMetrics()));
            }
            int column = k;
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                set(FIELDS[column], newValue);
                refresh();
            });
            wheel.setVisibility(o.type[k] ? View.VISIBLE : View.GONE);
            wheels[k] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColor);
        root.addView(bar);
        root.addView(row);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.outsideCancelable);
        // The picker always opens in a Dialog here, even with isDialog false; the library then
        // attaches it to the bottom of the activity's own view instead.
        if (!o.dialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(o.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(o.titleSize);
        int pad = Math.round(12 * o.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void set(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keeps the day within the new month (31 March -> 30 April).
            int day = cal.get(Calendar.DAY_OF_MONTH);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(field, value);
            cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            cal.set(field, value);
        }
        cal.setTimeInMillis(clamp(cal.getTimeInMillis()));
    }

    /** Each wheel's range: the bound's value while all larger fields sit on that bound. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int k = 0; k < FIELDS.length; k++) {
            int field = FIELDS[k];
            int value = cal.get(field);
            NumberPicker wheel = wheels[k];
            wheel.setMinValue(0);
            wheel.setMaxValue(atEnd ? o.end.get(field) : cal.getActualMaximum(field));
            wheel.setMinValue(atStart ? o.start.get(field) : cal.getActualMinimum(field));
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(o.cyclic);
            atStart &= value == o.start.get(field);
            atEnd &= value == o.end.get(field);
        }
    }

    private long clamp(long millis) {
        return Math.max(o.start.getTimeInMillis(), Math.min(o.end.getTimeInMillis(), millis));
    }
}
