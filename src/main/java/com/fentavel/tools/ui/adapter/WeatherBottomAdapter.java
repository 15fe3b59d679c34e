package com.fentavel.tools.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

/**
 * The daily list: one row per temperature range, with its icon and weather text. Titles may be
 * fewer than the days (the screen passes the first three); later rows show no title.
 */
public class WeatherBottomAdapter extends BaseRecylerAdapter<String> {
    private final List<String> titles;
    private final List<String> describes;
    private final List<Integer> icons;

    public WeatherBottomAdapter(Context context, int layoutId, List<String> titles, List<String> contexts, List<String> describes, List<Integer> icons) {
        super(context, contexts, layoutId);
        this.titles = titles;
        this.describes = describes;
        this.icons = icons;
    }

    @Override
    public void convert(ViewHolder holder, String range, int position) {
        holder.setText(R.id.weather_tv_day, position < titles.size() ? titles.get(position) : "");
        holder.setText(R.id.weather_tv_day_range, range);
        holder.setText(R.id.weather_tv_day_text, describes.get(position));
        ((ImageView) holder.getView(R.id.weather_iv_day)).setImageResource(icons.get(position));
    }
}
