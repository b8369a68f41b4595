package com.lanvaro.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp values to pixels with TypedValue.applyDimension; the Context overloads only
 * fetch the display metrics first.
 */
public class DimensUtil {

    public static float getDpUnit(Context context, float value) {
        return getDpUnit(context.getResources().getDisplayMetrics(), value);
    }

    /**
     * Example: 16 dp at density 2.0 yields 32.0; the float result is not rounded.
     */
    public static float getDpUnit(DisplayMetrics metrics, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    public static float getSpUnit(Context context, float value) {
        return getSpUnit(context.getResources().getDisplayMetrics(), value);
    }

    /**
     * sp also scales by the user's font size setting, so it can exceed the dp result for the same
     * value.
     */
    public static float getSpUnit(DisplayMetrics metrics, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics);
    }

}
