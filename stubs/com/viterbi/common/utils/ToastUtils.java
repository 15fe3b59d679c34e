package com.viterbi.common.utils;

/**
 * Stand-in for the vendor base library's toast helper with a short and a plain form, both short
 * toasts.
 */
public class ToastUtils {
    public static void show(String msg) {
        com.viterbi.common.util.ToastUtil.show(msg);
    }

    public static void showShort(String msg) {
        com.viterbi.common.util.ToastUtil.show(msg);
    }
}
