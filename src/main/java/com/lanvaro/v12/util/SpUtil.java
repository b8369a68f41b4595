package com.lanvaro.v12.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's SharedPreferences file "v12", for example whether the Lite quick-param
 * presets were already seeded.
 */
public class SpUtil {
    private static final String NAME = "v12";

    public static boolean getParam(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Written in the background with apply(); a following getParam already sees the new value.
     */
    public static void setParam(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
