package com.fentavel.tools.widget.turntable;

/**
 * One slice of the wheel.
 */
public class LuckItem {
    public String label;
}
