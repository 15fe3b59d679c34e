package com.fentavel.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.fentavel.tools.entity.AppProcessInfo;

import java.io.File;

/**
 * Measures the cache folders that installed apps keep on external storage.
 */
public class AppCacheUtils {

    public interface CacheCallback {
        void onAppCache(AppProcessInfo appInfo, long totalCache);
    }

    /**
     * Reports each installed app's external cache (Android/data/<package>/cache) with the running
     * total, and returns the total in bytes.
     */
    public static long getPhoneCacheSize(Context context, CacheCallback callback) {
        PackageManager pm = context.getPackageManager();
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android/data");
        long total = 0;
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            File cache = new File(dataDir, app.packageName + "/cache");
            AppProcessInfo info = new AppProcessInfo(app.processName, app.uid);
            info.appName = String.valueOf(pm.getApplicationLabel(app));
            info.packName = app.packageName;
            info.cachePath = cache.getAbsolutePath();
            info.memory = cache.exists() ? FileUtils.getLength(cache) : 0;
            total += info.memory;
            callback.onAppCache(info, total);
        }
        return total;
    }
}
