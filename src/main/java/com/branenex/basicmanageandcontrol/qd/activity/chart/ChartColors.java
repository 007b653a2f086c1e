/*
 * Holds a fixed set of parsed color ints and a 48-entry palette that repeats the same twelve
 * colors four times in the same order. The chart slices and the grid cells both call colorAt with
 * the same index, so the item at a given position gets one color in both. colorAt maps an index to
 * a palette entry and wraps once for indexes past the end.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.graphics.Color;

// 图表颜色资源类
public class ChartColors {
    // 饼图颜色
    // 蓝色
    public static final int blue = Color.parseColor("#33B5E5");
    // 紫色
    public static final int purple = Color.parseColor("#AA66CC");
    // 绿色
    public static final int green = Color.parseColor("#99CC00");
    // 橙色
    public static final int orange = Color.parseColor("#FFBB33");
    // 红色
    public static final int red = Color.parseColor("#FF4444");
    // 粉色
    public static final int pink = Color.parseColor("#FF80C0");
    // 黄色
    public static final int yellow = Color.parseColor("#FFFF80");
    // 橄榄色
    public static final int olive = Color.parseColor("#808000");
    // 深红色
    public static final int maroon = Color.parseColor("#800000");
    // 深绿色
    public static final int darkGreen = Color.parseColor("#008000");
    // 青色
    public static final int cyan = Color.parseColor("#80FFFF");
    // 靛蓝色
    public static final int indigo = Color.parseColor("#400080");

    // 颜色调色板
    public static final int[] colorPalette =
            {blue, purple, green, orange, red, pink, yellow, olive, maroon, darkGreen, cyan, indigo,
                    blue, purple, green, orange, red, pink, yellow, olive, maroon, darkGreen, cyan, indigo,
                    blue, purple, green, orange, red, pink, yellow, olive, maroon, darkGreen, cyan, indigo,
                    blue, purple, green, orange, red, pink, yellow, olive, maroon, darkGreen, cyan, indigo};

    // 根据索引返回颜色调色板中的颜色
    public static final int colorAt(int index) {
        // For an index of 48 or more, the length is subtracted once and one is added, so 48 maps
        // to 1 and 50 maps to 3. Indexes below 48 pass through unchanged.
        if (index > colorPalette.length - 1) {
            // 如果索引超出数组长度，从调色板开头附近重新取色
            index = index + 1 - colorPalette.length;
        }
        return colorPalette[index];
    }
}
