/*
 * Lists stored turntables by title and marks at most one row as selected through the row view's
 * selected state, which its drawables can react to.
 */
package com.fentavel.tools.ui.adapter;

import android.content.Context;

import com.fentavel.tools.entity.TurntableEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

/**
 * Stored turntables by title; the one at selectedIndex is marked.
 */
public class TurntableItemAdapter extends BaseRecylerAdapter<TurntableEntity> {

    /**
     * -1 matches no position, so no row is selected until selectedIndex is called.
     */
    private int selectedIndex = -1;

    public TurntableItemAdapter(Context context, List<TurntableEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void selectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so that both the old and the new selection are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TurntableEntity item, int position) {
        holder.setText(R.id.tv_turntable_title, item.getTitle());
        holder.itemView.setSelected(position == selectedIndex);
    }
}
