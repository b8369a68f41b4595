package com.lanvaro.lib.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Singleton caching two display sizes: the full physical display and the area usable by the app,
 * which excludes system bars. Sizes are read only in init, so they stay fixed until init is called
 * again, for example after rotation. Each getter throws while its value is still 0, the Point
 * default, which is how a missing init is caught.
 */
public class ScreenInfo {

    /**
     * Reading Holder.instance here creates the one instance when ScreenInfo loads.
     */
    public static ScreenInfo instance = Holder.instance;

    private ScreenInfo() {
    }

    private final Point realSize = new Point();
    private final Point appSize = new Point();

    private static class Holder {
        private static final ScreenInfo instance = new ScreenInfo();
    }

    public void init(Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        // Example: on a 1080 by 2400 display with a 130 px navigation bar, realSize becomes 1080
        // by 2400 and appSize 1080 by 2270.
        windowManager.getDefaultDisplay().getRealSize(realSize);
        windowManager.getDefaultDisplay().getSize(appSize);
    }

    public int getRealWidth() {
        if (realSize.x == 0) {
            throw new RuntimeException("No call to init() for initialization");
        }
        return realSize.x;
    }

    public int getRealHeight() {
        if (realSize.y == 0) {
            throw new RuntimeException("No call to init() for initialization");
        }
        return realSize.y;
    }

    public int getAppWidth() {
        if (appSize.x == 0) {
            throw new RuntimeException("No call to init() for initialization");
        }
        return appSize.x;
    }

    public int getAppHeight() {
        if (appSize.y == 0) {
            throw new RuntimeException("No call to init() for initialization");
        }
        return appSize.y;
    }
}
