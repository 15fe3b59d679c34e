package com.viterbi.common.logging;

import android.util.Log;

/**
 * Stand-in for the vendor base library's exception logger: writes the exception to the log.
 */
public class ExceptionLogger {
    public static void log(Exception e) {
        Log.e("ExceptionLogger", "caught", e);
    }
}
