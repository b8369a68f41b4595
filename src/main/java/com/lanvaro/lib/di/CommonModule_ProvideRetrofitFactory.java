/*
 * Dagger factory that supplies Retrofit to the graph: get() reads the OkHttpClient and Gson from
 * their providers at call time and hands them to the static provideRetrofit, which delegates to
 * CommonModule.provideRetrofit.
 */
package com.lanvaro.lib.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() calls CommonModule.provideRetrofit again and builds a new Retrofit. Only the
 * component's DoubleCheck wrapper keeps one.
 */
public final class CommonModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public CommonModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call, so whether the client and Gson are shared is decided
    // by those providers, not here.
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * The component wires this factory through create; it only stores the two providers, and nothing
   * is built until get() runs.
   */
  public static CommonModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new CommonModule_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CommonModule.provideRetrofit(okHttpClient, gson));
  }
}
