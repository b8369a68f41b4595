package com.lanvaro.lib.net;

import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.cache.IntelligentCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the cached login token on every request as the Authorization header. The token is read on
 * each request, so one stored after a login is used from the next request on. Without a token the
 * request goes out unchanged.
 */
public class AuthInterceptor implements Interceptor {

    private static final String KEY_TOKEN = "com.lanvaro.bbs.CACHE_TOKEN";
    private static final String HEADER_TOKEN = "Authorization";

    private final Cache<String, Object> extras;

    public AuthInterceptor(Cache<String, Object> extras) {
        this.extras = extras;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Object token = extras.get(IntelligentCache.getKeyOfKeep(KEY_TOKEN));
        if (token != null) {
            request = request.newBuilder().header(HEADER_TOKEN, token.toString()).build();
        }
        return chain.proceed(request);
    }
}
