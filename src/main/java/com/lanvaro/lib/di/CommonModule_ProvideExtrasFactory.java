/*
 * Wraps CommonModule.provideExtras as a Factory: get pulls the Application from the injected
 * provider and delegates to the static method, which throws if the module returns null.
 */
package com.lanvaro.lib.di;

import android.app.Application;

import com.lanvaro.lib.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideExtrasFactory implements Factory<Cache<String, Object>> {
  /**
   * Unscoped on its own; caching comes from the DoubleCheck wrapper in DaggerCommonComponent.
   */
  private final Provider<Application> contextProvider;

  public CommonModule_ProvideExtrasFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache<String, Object> get() {
    return provideExtras(contextProvider.get());
  }

  public static CommonModule_ProvideExtrasFactory create(Provider<Application> contextProvider) {
    return new CommonModule_ProvideExtrasFactory(contextProvider);
  }

  public static Cache<String, Object> provideExtras(Application context) {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideExtras(context));
  }
}
