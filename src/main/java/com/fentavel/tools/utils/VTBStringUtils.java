/*
 * Static Android helpers that share no state: one hides the soft keyboard for an Activity's
 * focused view, one reads a CPU temperature from the Linux thermal sysfs tree, and one builds a
 * map from permission names to prompt texts. The temperature reader keeps the reading of the last
 * matching thermal zone and otherwise falls back to a fixed string.
 */
package com.fentavel.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.viterbi.common.logging.ExceptionLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class VTBStringUtils {

    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException.
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Later matching zones overwrite earlier ones, so the result comes from the highest-numbered
     * zone whose type contains "cpu" or "tsens_tz_sensor".
     */
    public static String getCpuTemp() {

        String temp = "Unknow";
        BufferedReader input = null;
        String strType = "";
        FileReader file = null;
        try {
            // Zones are assumed to be numbered 0 to count-1, and if listFiles returns null the
            // resulting NullPointerException is caught below and "Unknow" is returned.
            int numOfThermal = new File("/sys/class/thermal/")
                    .listFiles(new FileFilter() {
                        public boolean accept(File pathname) {
                            return Pattern.matches("thermal_zone[0-9]+", pathname.getName());
                        }
                    }).length;

            for (int i = 0; i < numOfThermal; i++) {
                String strPath = "/sys/class/thermal/thermal_zone" + i + "/type";
                file = new FileReader(strPath);
                input = new BufferedReader(file);
                String line = input.readLine();
                // Each reader is closed right after its one read, so the finally block only closes
                // the last one again.
                input.close();
                if (line != null) {
                    strType = line;
                }

                strPath = "/sys/class/thermal/thermal_zone" + i + "/temp";
                file = new FileReader(strPath);
                input = new BufferedReader(file);
                line = input.readLine();
                input.close();
                if (line != null) {
                    if (strType.contains("cpu")) {
                        long temperature = Long.parseLong(line);
                        if (temperature >= 0) {
                            // The value is taken as millidegrees, so 45000 becomes "45.0".
                            temp = ((float) (temperature / 1000.0)) + "";
                        } else {
                            temp = "Unknow";
                        }
                    } else if (strType.contains("tsens_tz_sensor")) {
                        long temperature = Long.parseLong(line);
                        if (temperature >= 0) {
                            // Readings above 100 are taken as tenths of a degree, so 452 becomes
                            // "45.2", while 45 stays "45".
                            temp = temperature > 100 ? ((float) (temperature / 10.0)) + "" : temperature + "";
                        } else {
                            temp = "Unknow";
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e2) {
                    ExceptionLogger.log(e2);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e2) {
                    ExceptionLogger.log(e2);
                }
            }
        }
        return temp;

    }

    public static Map<String, String> getPermissionsPrompt(Context context) {
        // A new map is built on each call, and both storage permissions map to the same prompt
        // text.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("android.permission.MANAGE_EXTERNAL_STORAGE", "存储权限--\n  用于获取手机文件信息\n\n\n");
        requestMap.put("android.permission.READ_EXTERNAL_STORAGE", "存储权限--\n  用于获取手机文件信息\n\n\n");
        requestMap.put("android.permission.ACCESS_FINE_LOCATION", "定位权限--\n  用于获取用户的定位信息\n\n\n");
        requestMap.put("android.permission.CAMERA", "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        requestMap.put("android.permission.RECORD_AUDIO", "录音权限--\n  用于视频录制过程中音频的获取\n\n\n");
        return requestMap;
    }

}
