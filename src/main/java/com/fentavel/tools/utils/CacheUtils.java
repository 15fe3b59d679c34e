package com.fentavel.tools.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class CacheUtils {

    /** The total size as text, e.g. 12.0KB. */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += FileUtils.getLength(dir);
        }
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    /** Empties the cache folders, keeping the folders themselves. */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            FileUtils.deleteAllInDir(dir);
        }
    }

    private static File[] cacheDirs(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
        }
        return new File[]{context.getCacheDir()};
    }
}
