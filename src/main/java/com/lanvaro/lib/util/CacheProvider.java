/*
 * Singleton holding one shared String-to-Object cache whose size comes from the app's memory
 * class. init must run before getExtras, which throws otherwise. Calling init again swaps in a new
 * empty cache, dropping earlier entries.
 */
package com.lanvaro.lib.util;

import android.app.ActivityManager;
import android.content.Context;

import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.cache.IntelligentCache;

public class CacheProvider {

    private static final int MAX_SIZE = 500;
    private static final float MAX_SIZE_MULTIPLIER = 0.005f;

    private CacheProvider() {
    }

    private static class Holder {
        private static final CacheProvider instance = new CacheProvider();
    }

    /**
     * Reading Holder.instance here creates the single instance when CacheProvider itself is first
     * loaded.
     */
    public static CacheProvider instance = Holder.instance;

    private Cache<String , Object> extras;

    public void init(final Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Example: a 256 MB memory class gives 256 * 0.005 * 1024 = 1310.72, cast to 1310; the
        // check below caps it at 500. At 64 MB it gives 327.
        int maxSize = (int) (am.getMemoryClass() * MAX_SIZE_MULTIPLIER * 1024);

        if (maxSize >= MAX_SIZE) {
            maxSize = MAX_SIZE;
        }
        extras = new IntelligentCache<>(maxSize);


    }

    public Cache<String, Object> getExtras() {
        if (extras == null) {
            throw new RuntimeException("init method is not called");
        }

        return extras;
    }



}
