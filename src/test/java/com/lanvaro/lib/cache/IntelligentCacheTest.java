/*
 * Checks that a size-two IntelligentCache keeps a key made by getKeyOfKeep through every eviction
 * and evicts the other keys least recently used first.
 */
package com.lanvaro.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntelligentCacheTest {

    @Test
    public void keptKeysSurviveEvictionAndTheLeastRecentlyUsedGoesFirst() {
        Cache<String, Object> cache = new IntelligentCache<>(2);
        String token = IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN");
        cache.put(token, "t0k");
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        // Reading "a" made "b" the oldest, so "c" evicts "b" and "d" then evicts "a"; the kept
        // token is not counted toward the two.
        cache.put("c", 3);
        cache.put("d", 4);

        assertEquals("t0k", cache.get(token));
        assertNull(cache.get("b"));
        assertNull(cache.get("a"));
        assertEquals(3, cache.get("c"));
        assertEquals(4, cache.get("d"));
    }
}
