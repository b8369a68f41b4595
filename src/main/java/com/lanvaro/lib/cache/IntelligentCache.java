package com.lanvaro.lib.cache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two stores behind one Cache. Keys made by getKeyOfKeep go to a plain map and are never evicted
 * (the login token lives there). All other keys go to an LRU map that holds at most maxSize
 * entries and drops the least recently used one when it would grow past that.
 * <p>
 * Methods are synchronized: the graph's single instance is read from OkHttp's threads by
 * AuthInterceptor and written from Rx callbacks.
 */
public class IntelligentCache<V> implements Cache<String, V> {

    private static final String KEY_KEEP = "Keep=";

    private final Map<String, V> keepMap = new HashMap<>();
    private final Map<String, V> lruMap;

    public IntelligentCache(int maxSize) {
        // Access order, so a get also counts as a use.
        lruMap = new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    /**
     * Marks a key as one that survives eviction; the same key always gives the same result.
     */
    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    @Override
    public synchronized V get(String key) {
        if (key.startsWith(KEY_KEEP)) {
            return keepMap.get(key);
        }
        return lruMap.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        if (key.startsWith(KEY_KEEP)) {
            return keepMap.put(key, value);
        }
        return lruMap.put(key, value);
    }
}
