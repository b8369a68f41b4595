/*
 * Adapts CommonModule.provideOkHttpClient to Factory, resolving the extras cache from its provider
 * on each get and throwing if the module returns null.
 */
package com.lanvaro.lib.di;

import com.lanvaro.lib.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommonModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache<String, Object>> extrasProvider;

  public CommonModule_ProvideOkHttpClientFactory(Provider<Cache<String, Object>> extrasProvider) {
    this.extrasProvider = extrasProvider;
  }

  @Override
  public OkHttpClient get() {
    // Unwrapped, each get builds a new OkHttpClient with its own interceptors;
    // DaggerCommonComponent wraps this factory in DoubleCheck so one client is reused.
    return provideOkHttpClient(extrasProvider.get());
  }

  public static CommonModule_ProvideOkHttpClientFactory create(
      Provider<Cache<String, Object>> extrasProvider) {
    return new CommonModule_ProvideOkHttpClientFactory(extrasProvider);
  }

  public static OkHttpClient provideOkHttpClient(Cache<String, Object> extras) {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideOkHttpClient(extras));
  }
}
