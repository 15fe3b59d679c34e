/*
 * Shows one column per hour title and takes the temperature and icon for the same position from
 * the parallel contexts and icons lists.
 */
package com.fentavel.tools.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

/**
 * The hourly row: one column per title (hour), with its icon and temperature.
 */
public class WeatherTopAdapter extends BaseRecylerAdapter<String> {
    /**
     * Parallel to the titles given to the base class: row n uses contexts.get(n) and icons.get(n),
     * so both lists need at least as many entries as there are titles.
     */
    private final List<String> contexts;
    private final List<Integer> icons;

    public WeatherTopAdapter(Context context, int layoutId, List<String> titles, List<String> contexts, List<Integer> icons) {
        super(context, titles, layoutId);
        this.contexts = contexts;
        this.icons = icons;
    }

    @Override
    public void convert(ViewHolder holder, String title, int position) {
        holder.setText(R.id.weather_tv_hour, title);
        holder.setText(R.id.weather_tv_hour_temp, contexts.get(position));
        ((ImageView) holder.getView(R.id.weather_iv_hour)).setImageResource(icons.get(position));
    }
}
