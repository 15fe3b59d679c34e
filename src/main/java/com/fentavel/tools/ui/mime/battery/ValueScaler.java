/*
 * Offers one static helper that clamps a float into a range.
 */
package com.fentavel.tools.ui.mime.battery;

public class ValueScaler {

    /**
     * Keeps value within min..max.
     */
    public static float scale(float value, float max, float min) {
        return Math.max(min, Math.min(max, value));
    }
}
