/*
 * Shows one EditText row per TurntableItemEntity and writes each edit straight back into that
 * entity, so getData returns the list with the user's typing applied. Each ViewHolder registers
 * itself as its text watcher once, in its constructor, and onBindViewHolder changes which entity
 * it writes to. setData replaces the list without copying it, and addItem appends to it; both
 * notify the RecyclerView.
 */
package com.fentavel.tools.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavel.tools.entity.TurntableItemEntity;
import com.wyjw.dashizhiyiban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Item rows of the turntable editor: each et_title writes into its item's name as it is typed.
 */
public class TurntableEditAdapter extends RecyclerView.Adapter<TurntableEditAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount and addItem work before setData is called.
     */
    private List<TurntableItemEntity> data = new ArrayList<>();

    public TurntableEditAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TurntableItemEntity> data) {
        // The caller's list is kept as is, so the caller and this adapter share the same entities.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<TurntableItemEntity> getData() {
        return data;
    }

    public void addItem(TurntableItemEntity item) {
        data.add(item);
        // The new row is the last one, e.g. a list of size 3 notifies position 2.
        notifyItemInserted(data.size() - 1);
    }

    // Rows are only ever appended, so a row's position is its stable id.
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.turntable_item_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Detach before setText, so the text of the row's last item is not written into this one.
        holder.item = null;
        holder.etTitle.setText(data.get(position).getName());
        holder.item = data.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EditText etTitle;
        TurntableItemEntity item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            etTitle = itemView.findViewById(R.id.et_title);
            // Added once per holder, so recycling the holder never stacks watchers.
            etTitle.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Names are stored trimmed: "  a " becomes "a", and a row of only spaces becomes an
            // empty name.
            if (item != null) item.setName(s.toString().trim());
        }
    }
}
