package com.fentavel.tools;

/**
 * Build switch: debug logging (greenDAO's SQL log) is on only when DEBUG is true.
 */
public class DebugConfig {
    public static final boolean DEBUG = false;
}
