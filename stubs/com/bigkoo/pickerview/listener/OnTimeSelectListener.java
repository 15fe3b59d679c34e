package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the date picker library's selection callback: the picked date and the confirm view.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
