package com.viterbi.common.utils;

/**
 * Stand-in for the vendor base library's second toast helper; same toast as com.viterbi.common.util.ToastUtil.
 */
public class ToastUtil {
    public static void show(String msg) {
        com.viterbi.common.util.ToastUtil.show(msg);
    }
}
