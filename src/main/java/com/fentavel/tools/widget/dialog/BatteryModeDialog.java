/*
 * Shows a full-width dialog pinned to the bottom of the screen with two choice cards, highlights
 * the card for the current mode, and reports that mode to the caller when the dialog closes. A tap
 * on either card dismisses the dialog and sets the mode to 1 or 2, and onDismiss passes the stored
 * mode to the listener.
 */
package com.fentavel.tools.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.databinding.LayoutBatteryModeBinding;
import com.wyjw.dashizhiyiban.R;

public class BatteryModeDialog extends Dialog implements DialogInterface.OnDismissListener {

    public interface ModeSelectListener {
        void onModeSelected(int mode);
    }

    private final Context context;
    /**
     * Only the value 2 selects the second card; any other value, including one passed to the
     * constructor, gets the first card's highlight.
     */
    private int mode = 1;
    private LayoutBatteryModeBinding binding;
    private ModeSelectListener listener;

    public BatteryModeDialog(@NonNull Context context, int mode, ModeSelectListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Only paints the chosen side: the chosen card gets the dark fill and white texts, its icon is
     * tinted white and the other icon gets the muted tint. The other card's colours are not set
     * here.
     */
    private void updateColors() {
        if (mode == 2) {
            binding.ll2.setCardBackgroundColor(0xff352c5d);
            binding.tv3.setTextColor(Color.parseColor("#ffffff"));
            binding.tv4.setTextColor(Color.parseColor("#ffffff"));
            binding.iv1.setColorFilter(0xffaba3cf);
            binding.iv2.setColorFilter(Color.WHITE);
        } else {
            binding.ll1.setCardBackgroundColor(0xff352c5d);
            binding.tv1.setTextColor(Color.parseColor("#ffffff"));
            binding.tv2.setTextColor(Color.parseColor("#ffffff"));
            binding.iv1.setColorFilter(Color.WHITE);
            binding.iv2.setColorFilter(0xffaba3cf);
        }
    }

    /**
     * Receives every click routed through the binding; ids other than the two cards only dismiss.
     */
    public void onItemClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.ll_1:
                mode = 1;
                updateColors();
                break;
            case R.id.ll_2:
                mode = 2;
                updateColors();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.BOTTOM);
        SizeUtils.dp2px(12);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to come before setContentView below, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the full screen width so the sheet spans edge to edge.
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_battery_mode, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onItemClick);

        setOnDismissListener(this);
        // Needs the binding, so it must run after inflation; it shows the mode given to the
        // constructor.
        updateColors();
    }


    /**
     * Runs on every dismissal, including a back press, so closing without a choice reports the
     * mode the dialog opened with.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onModeSelected(mode);
        }
    }
}
