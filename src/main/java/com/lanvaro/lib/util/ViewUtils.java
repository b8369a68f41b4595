package com.lanvaro.lib.util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class ViewUtils {

    /**
     * Offset from a vertical centre to the baseline that centres the paint's text on it: draw at
     * centerY + getTextBaseline(paint). Read it after the text size is set.
     */
    public static float getTextBaseline(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (metrics.descent - metrics.ascent) / 2 - metrics.descent;
    }

    /**
     * Height of one line of the paint's text, ascent to descent.
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * The size for onMeasure: an exact spec wins, an at-most spec caps defaultSize, and an
     * unspecified one gives defaultSize.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }

    /**
     * resId 0 (no string for that key) gives an empty string, so the result can be drawn as is.
     */
    public static String getString(Context context, int resId) {
        if (resId == 0) {
            return "";
        }
        return context.getString(resId);
    }
}
