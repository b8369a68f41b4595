/*
 * Supplies the shared network and cache objects: one Gson, an extras cache sized from the device's
 * memory class, an OkHttpClient that logs and passes extras to AuthInterceptor, a Retrofit on that
 * client, and the MobileService built from it. Every @Provides method here is singleton-scoped, so
 * all consumers in one component share these instances.
 */
package com.lanvaro.lib.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.cache.IntelligentCache;
import com.lanvaro.lib.net.AuthInterceptor;
import com.lanvaro.lib.net.MobileRepository;
import com.lanvaro.lib.net.MobileRepositoryImpl;
import com.lanvaro.lib.net.service.MobileService;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public abstract class CommonModule {

    /**
     * Upper bound on the size passed to IntelligentCache, whatever the memory class.
     */
    private static final int MAX_SIZE = 500;
    private static final float MAX_SIZE_MULTIPLIER = 0.005F;
    private static final int TIME_OUT = 10;

    @Provides
    @Singleton
    static Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    static Cache<String, Object> provideExtras(Application context) {
        // memoryClass is in megabytes; 64 gives 64 × 0.005 × 1024 = 327.68, truncated to 327,
        // while 256 gives 1310, which is capped to 500 below.
        int maxSize = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * MAX_SIZE_MULTIPLIER * 1024);
        if (maxSize >= MAX_SIZE) maxSize = MAX_SIZE;
        return new IntelligentCache<>(maxSize);
    }

    /**
     * Bound without a scope, so a new MobileRepositoryImpl is built each time MobileRepository is
     * requested.
     */
    @Binds
    abstract MobileRepository provideMobileRepository(MobileRepositoryImpl realRepository);


    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(Cache<String, Object> extras) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.d(message));
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order added, so logging sees the request
        // before AuthInterceptor and the response after it; BODY level writes full bodies through
        // Timber debug.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new AuthInterceptor(extras));
        return builder.build();
    }

    @Provides
    @Singleton
    static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit requires the base URL to end in "/". Services return RxJava 3 types and convert
        // bodies with the shared Gson. The system property lanvaro.server.url overrides the URL.
        return new Retrofit.Builder().baseUrl(System.getProperty("lanvaro.server.url", "https://api.gamepad.example/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    static MobileService provideMobileService(Retrofit retrofit) {
        return retrofit.create(MobileService.class);
    }
}
