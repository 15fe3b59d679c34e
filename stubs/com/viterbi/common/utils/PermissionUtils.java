package com.viterbi.common.utils;

import android.content.Context;

import com.viterbi.common.util.PermissionUtil;

import java.util.Map;

/**
 * Stand-in for the vendor base library's second permission helper; it works as PermissionUtil.request.
 */
public class PermissionUtils {
    public interface OnPermissionResultListener {
        void onResult(boolean isOK);
    }

    public static void requestPermission(Context context, boolean showExplain, boolean cancelable, String title, String message,
                                         boolean showPrompts, Map<String, String> prompts, OnPermissionResultListener listener, String... permissions) {
        PermissionUtil.request(context, showExplain, cancelable, title, message, showPrompts, prompts, listener::onResult, permissions);
    }
}
