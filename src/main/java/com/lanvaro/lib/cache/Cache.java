package com.lanvaro.lib.cache;

/**
 * A small key-value store. The graph shares one as "extras" (see CommonModule.provideExtras).
 */
public interface Cache<K, V> {

    /**
     * Returns null when the key was never put or has since been evicted.
     */
    V get(K key);

    /**
     * Returns the value the key held before, or null.
     */
    V put(K key, V value);
}
