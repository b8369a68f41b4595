/*
 * Builds the CommonComponent: the Builder demands a non-null Application, and CommonComponentImpl
 * wires factories into providers so that Gson, the extras cache, OkHttpClient, Retrofit and
 * MobileService are each created once per component on first use, while the repository is rebuilt
 * on every request.
 */
package com.lanvaro.lib.di;

import android.app.Application;

import com.google.gson.Gson;
import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.net.MobileRepository;
import com.lanvaro.lib.net.MobileRepositoryImpl;
import com.lanvaro.lib.net.service.MobileService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCommonComponent {
  private DaggerCommonComponent() {
  }

  public static CommonComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CommonComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application throws here at once rather than at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CommonComponent build() {
      // Throws IllegalStateException if application was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new CommonComponentImpl(application);
    }
  }

  private static final class CommonComponentImpl implements CommonComponent {
    private final CommonComponentImpl commonComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Cache<String, Object>> provideExtrasProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<MobileService> provideMobileServiceProvider;

    private CommonComponentImpl(Application applicationParam) {

      initialize(applicationParam);

    }

    private MobileRepositoryImpl mobileRepositoryImpl() {
      // New instance per call, sharing the component's cached MobileService and Gson.
      return new MobileRepositoryImpl(provideMobileServiceProvider.get(), provideGsonProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
      // Each provider is assigned before the factory that depends on it is created, since
      // factories capture the provider reference; reordering would hand a dependent factory null.
      // DoubleCheck caches the first result with double-checked locking, so concurrent first calls
      // still get one instance.
      this.provideGsonProvider = DoubleCheck.provider(CommonModule_ProvideGsonFactory.create());
      // InstanceFactory returns the bound Application as it is.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideExtrasProvider = DoubleCheck.provider(CommonModule_ProvideExtrasFactory.create(applicationProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(CommonModule_ProvideOkHttpClientFactory.create(provideExtrasProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(CommonModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideGsonProvider));
      this.provideMobileServiceProvider = DoubleCheck.provider(CommonModule_ProvideMobileServiceFactory.create(provideRetrofitProvider));
    }

    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public Cache<String, Object> extras() {
      return provideExtrasProvider.get();
    }

    @Override
    public MobileRepository mobileRepository() {
      // Unlike the other accessors, this result is not cached.
      return mobileRepositoryImpl();
    }
  }
}
