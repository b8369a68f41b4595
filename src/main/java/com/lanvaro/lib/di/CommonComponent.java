/*
 * Declares the singleton-scoped Dagger component that exposes the shared Application, Gson, extras
 * cache and repository, built from an Application bound at build time.
 */
package com.lanvaro.lib.di;

import android.app.Application;

import com.google.gson.Gson;
import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.net.MobileRepository;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Component(modules = CommonModule.class)
@Singleton
public interface CommonComponent {

    Application application();

    Gson gson();

    Cache<String, Object> extras();


    /**
     * Unscoped, so each call yields a new repository.
     */
    MobileRepository mobileRepository();


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        CommonComponent build();

    }
}
