/*
 * Converts dp to pixels and gives the screen width or height capped at 375dp, whichever of the two
 * is smaller.
 */
package com.selroza.sdk.util;

import android.content.Context;

/** 尺寸换算；面板宽 375dp */
public class DimensionUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthWithMin375(Context context) {
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, dip2px(context, 375));
    }

    public static int getHeightWithMin375(Context context) {
        return Math.min(context.getResources().getDisplayMetrics().heightPixels, dip2px(context, 375));
    }
}
