/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), a library no registry here serves. Only the
 * members the app calls: it styles the status bar through the platform Window and AndroidX's
 * WindowInsetsControllerCompat.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * One bar per activity: with() hands out the same instance until destroy(), so settings made by
 * one caller still hold when another calls init() again.
 */
public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();

    private final Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return BARS.computeIfAbsent(activity, ImmersionBar::new);
    }

    /**
     * Dark icons and text in the status bar, for a light screen behind it.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * Makes the status bar transparent over the window background and applies the font setting.
     */
    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(darkFont);
    }

    /**
     * Forgets the activity's bar; call it when the activity is destroyed.
     */
    public void destroy() {
        BARS.remove(activity);
    }
}
