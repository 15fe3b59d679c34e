package com.kathline.library.util;

import java.util.Locale;

/**
 * Stand-in for the file scanner library's size formatter.
 */
public class FileSizeUtil {

    /** Formats a byte count as B, KB, MB or GB. */
    public static String getFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }
}
