package com.viterbi.common.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the vendor base library's toast helper: a short system toast on the app context.
 */
public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
