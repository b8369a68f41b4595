package com.lanvaro.lib.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Gson with no dependencies, so one stateless instance is shared through the lazily
 * initialized InstanceHolder; each get still calls CommonModule.provideGson and rejects null.
 */
public final class CommonModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static CommonModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(CommonModule.provideGson());
  }

  private static final class InstanceHolder {
    private static final CommonModule_ProvideGsonFactory INSTANCE = new CommonModule_ProvideGsonFactory();
  }
}
