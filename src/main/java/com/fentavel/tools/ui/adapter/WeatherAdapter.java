/*
 * Binds each WeatherData to a row, showing its wea_day text and its tem value with a °C suffix.
 */
package com.fentavel.tools.ui.adapter;

import android.content.Context;

import com.fentavel.tools.entity.WeatherData;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.wyjw.dashizhiyiban.R;

import java.util.List;

/**
 * The bottom sheet's list: one row per WeatherData with its weather and temperature.
 */
public class WeatherAdapter extends BaseRecylerAdapter<WeatherData> {

    public WeatherAdapter(Context context, List<WeatherData> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, WeatherData item, int position) {
        holder.setText(R.id.weather_tv_item_day, item.getWea_day());
        // A null tem shows as "null°C", since string concatenation turns null into "null".
        holder.setText(R.id.weather_tv_item_tem, item.getTem() + "°C");
    }
}
