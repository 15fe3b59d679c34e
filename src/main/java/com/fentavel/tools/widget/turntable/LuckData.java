package com.fentavel.tools.widget.turntable;

import java.util.List;

/**
 * The slices of the wheel, drawn clockwise from the top.
 */
public class LuckData {
    public List<LuckItem> items;
}
