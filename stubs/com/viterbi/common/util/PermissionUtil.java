package com.viterbi.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Stand-in for the vendor base library's permission helper. When every permission is already
 * granted it reports true at once; otherwise it explains with the given message (and the prompt of
 * each permission asked for), asks for the permissions on confirm, and reports whether all were
 * granted. Cancelling the explanation reports false.
 */
public class PermissionUtil {
    public interface Callback {
        void onResult(boolean result);
    }

    private static int requestCount;

    public static void request(Context context, boolean showExplain, boolean cancelable, String title, String message,
                               boolean showPrompts, Map<String, String> prompts, Callback callback, String... permissions) {
        if (allGranted(context, permissions)) {
            callback.onResult(true);
            return;
        }
        StringBuilder text = new StringBuilder(message);
        if (showPrompts && prompts != null) {
            for (String permission : permissions) {
                String prompt = prompts.get(permission);
                if (prompt != null) {
                    text.append("\n\n").append(prompt.trim());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(text.toString())
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> ask((ComponentActivity) context, callback, permissions))
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    private static void ask(ComponentActivity activity, Callback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("vtb_permission_" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    callback.onResult(allGranted(activity, permissions));
                });
        holder[0].launch(permissions);
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
