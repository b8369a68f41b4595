/*
 * Adapts CommonModule.provideMobileService to Factory: get resolves the Retrofit from its provider
 * and delegates, and the static method throws if the module returns null.
 */
package com.lanvaro.lib.di;

import com.lanvaro.lib.net.service.MobileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonModule_ProvideMobileServiceFactory implements Factory<MobileService> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideMobileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileService get() {
    // Used unwrapped, this creates a new service proxy on every call; DaggerCommonComponent wraps
    // it in DoubleCheck to keep one.
    return provideMobileService(retrofitProvider.get());
  }

  public static CommonModule_ProvideMobileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideMobileServiceFactory(retrofitProvider);
  }

  public static MobileService provideMobileService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideMobileService(retrofit));
  }
}
