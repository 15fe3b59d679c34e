/*
 * Shows a bottom popup around a ColorPickerView. The Builder collects the titles, the starting
 * colour and the display switches. Each call to show inflates a fresh popup, applies those
 * settings to its views and passes the wheel's colour to the listener when ok is pressed. A
 * preview listener keeps the swatch and the hex text in step with the wheel.
 */
package com.fentavel.tools.widget.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fentavel.tools.databinding.TopDefaultsViewColorPickerPopupBinding;

/**
 * A popup with a colour wheel: ok reports the picked colour, cancel closes it.
 */
public class ColorPicker {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final Builder builder;

    private ColorPicker(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the popup at the bottom of parent's window (the activity's window when parent is null).
     */
    public void show(View parent, OnColorSelectedListener listener) {
        TopDefaultsViewColorPickerPopupBinding popup = TopDefaultsViewColorPickerPopupBinding.inflate(builder.activity.getLayoutInflater());
        PopupWindow window = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.tvTitle.setText(builder.title);
        popup.ok.setText(builder.okTitle);
        popup.cancel.setText(builder.cancelTitle);
        popup.colorIndicator.setVisibility(builder.showIndicator ? View.VISIBLE : View.GONE);
        popup.colorHex.setVisibility(builder.showValue ? View.VISIBLE : View.GONE);
        // Brightness has to be set before the colour. setInitialColor forces full brightness
        // whenever brightness is off at that moment, and the view starts with it off. In the other
        // order, a dark starting colour would lose its brightness even with the bar enabled.
        popup.colorPickerView.setEnabledBrightness(builder.enableBrightness);
        popup.colorPickerView.setInitialColor(builder.initialColor);
        ColorPickerView.OnColorChangedListener preview = color -> {
            popup.colorIndicator.setBackgroundColor(color);
            // %08X prints all four bytes with alpha first, so opaque red shows as #FFFF0000.
            popup.colorHex.setText(String.format("#%08X", color));
        };
        // This first call is made by hand because the wheel only notifies on touch, so the swatch
        // and hex text show the starting colour before any touch.
        preview.onColorChanged(popup.colorPickerView.getColor());
        popup.colorPickerView.setOnColorChangedListener(preview);
        popup.ok.setOnClickListener(v -> {
            listener.onColorSelected(popup.colorPickerView.getColor());
            window.dismiss();
        });
        popup.cancel.setOnClickListener(v -> window.dismiss());
        // With a null parent, the decor view serves as the anchor for showAtLocation;
        // Gravity.BOTTOM with zero offsets puts the popup on the bottom edge.
        window.showAtLocation(parent != null ? parent : builder.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * These defaults apply when the matching setter isn't called: a white starting colour, the
         * brightness bar on, both preview views shown and an empty title.
         */
        private int initialColor = Color.WHITE;
        private boolean enableBrightness = true;
        private String okTitle = "确定";
        private String cancelTitle = "取消";
        private String title = "";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPicker build() {
            return new ColorPicker(this);
        }
    }
}
