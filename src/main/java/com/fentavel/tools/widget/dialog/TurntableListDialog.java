/*
 * Shows a full-width bottom dialog listing every turntable entity read from the database, with the
 * entry at the given index marked as selected in the adapter. Tapping a row hands that entity to
 * the listener and then closes the dialog; closing any other way reports nothing, since onDismiss
 * is empty. The window setup in onCreate must finish before the content is set, and the list is
 * filled only after the binding exists.
 */
package com.fentavel.tools.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.fentavel.tools.databinding.LayoutTurntableListBinding;
import com.fentavel.tools.entity.TurntableEntity;
import com.fentavel.tools.greendao.DaoManager;
import com.fentavel.tools.ui.adapter.TurntableItemAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

public class TurntableListDialog extends Dialog implements DialogInterface.OnDismissListener {

    public interface TurntableSelectListener {
        void onSelected(TurntableEntity entity);
    }

    private final Context context;
    /**
     * Index into the loaded entity list, passed straight to the adapter; it is not checked against
     * the list size here.
     */
    int     selectedIndex;
    private LayoutTurntableListBinding binding;
    private TurntableSelectListener    listener;

    public TurntableListDialog(@NonNull Context context, int selectedIndex, TurntableSelectListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Uses binding.rv, so it is only valid after onCreate has inflated the layout.
     */
    private void setupList() {
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        int space = SizeUtils.dp2px(14);
        // Adds the gap below every row, the last one included, and nothing above or at the sides.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
        // The entities are read once, when the dialog is created, so later database changes do not
        // show while it is open.
        List<TurntableEntity> turntableEntities = DaoManager.getInstance(context).getTurntableEntities();
        TurntableItemAdapter adapter = new TurntableItemAdapter(context, turntableEntities, R.layout.layout_item_turntable);
        adapter.selectedIndex(selectedIndex);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<TurntableEntity>() {
            @Override
            public void onItemClick(View itemView, int position, TurntableEntity entity) {
                // The selection goes out before dismiss, so the listener sees it while the dialog
                // is still showing.
                if (listener != null) listener.onSelected(entity);
                dismiss();
            }
        });
    }

    public void onClick(View view) {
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
        // Must precede setContentView; the platform rejects feature requests once content is
        // added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_turntable_list, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onClick);

        setOnDismissListener(this);
        // Runs last because it needs the inflated RecyclerView.
        setupList();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
