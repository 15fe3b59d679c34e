package com.kathline.library.scan;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the file scanner library's scanner: walks external storage for
 * files with the given extensions.
 */
public class FileScanner {

    public interface ScanListener {
        /** One file found (on the scanning thread). */
        void onFileFound(ZFileBean bean);

        /** Scan finished with every file found (on the main thread). */
        void onScanFinished(List<ZFileBean> beanList);
    }

    private final ScanListener listener;

    public FileScanner(Context context, ScanListener listener) {
        this.listener = listener;
    }

    /** Starts the scan on a background thread. */
    public void scan(String[] extensions) {
        new Thread(() -> {
            List<ZFileBean> found = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), extensions, found);
            new Handler(Looper.getMainLooper()).post(() -> listener.onScanFinished(found));
        }).start();
    }

    private void walk(File dir, String[] extensions, List<ZFileBean> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, extensions, found);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String ext : extensions) {
                if (name.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                    ZFileBean bean = new ZFileBean(file.getAbsolutePath(), file.length());
                    found.add(bean);
                    listener.onFileFound(bean);
                    break;
                }
            }
        }
    }
}
