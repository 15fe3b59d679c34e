/*
 * Builds a bottom popup for choosing one string. build makes a title and one inflated pop_select
 * row per option inside a scroll view, measures the result to set the height, and creates the
 * PopupWindow. build must run before show, and before any row is tapped, because both use that
 * window. A title set after build isn't shown, but the listener is read at tap time, so it can be
 * set at any point.
 */
package com.fentavel.tools.widget.popup.selector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.databinding.PopSelectBinding;

import java.util.ArrayList;

/**
 * A list at the bottom of the screen to pick one option; a row is a pop_select, a pick closes it.
 */
public class OptionSelectorPopup {

    public interface OnOptionSelectedListener {
        void onItemSelected(int position, String selectedItem);
    }

    private final Context context;
    private final ArrayList<String> options;
    private String title;
    private PopupWindow popupWindow;
    private OnOptionSelectedListener listener;

    public OptionSelectorPopup(Context context, ArrayList<String> options) {
        this.context = context;
        this.options = options;
    }

    public OptionSelectorPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public OptionSelectorPopup build() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12));
        content.addView(titleView);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < options.size(); i++) {
            PopSelectBinding row = PopSelectBinding.inflate(inflater, rows, true);
            row.textView9.setText(options.get(i));
            // A per-iteration final copy, so each click lambda captures its own index.
            int position = i;
            row.getRoot().setOnClickListener(v -> {
                // The popup closes first, then the listener gets the row's position and text; with
                // no listener, a tap only closes the popup.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemSelected(position, options.get(position));
                }
            });
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        content.addView(scroll);
        // Long lists scroll within half of the screen.
        content.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        // On a 2000 px tall screen, content that measures 1400 px gets a 1000 px popup and the
        // scroll view holds the rest; shorter content keeps its own height.
        int height = Math.min(content.getMeasuredHeight(), ScreenUtils.getScreenHeight() / 2);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // Together with setOutsideTouchable, this background lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
