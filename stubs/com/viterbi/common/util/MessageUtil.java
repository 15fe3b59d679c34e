package com.viterbi.common.util;

/**
 * Stand-in for the vendor base library's message helper; it shows the message as a toast.
 */
public class MessageUtil {
    public static void show(String msg) {
        ToastUtil.show(msg);
    }
}
