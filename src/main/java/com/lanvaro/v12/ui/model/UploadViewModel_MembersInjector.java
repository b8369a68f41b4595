/*
 * Fills both injected fields of an UploadViewModel, the repository and the string-keyed cache, by
 * taking one value from each Provider in injectMembers. The static inject methods write the
 * package-private fields directly and can also be called on their own with given values. Both
 * fields must be set before loadUpload runs, because getToken reads the cache and the save goes
 * through the repository.
 */
package com.lanvaro.v12.ui.model;

import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.net.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadViewModel_MembersInjector implements MembersInjector<UploadViewModel> {
  private final Provider<MobileRepository> repositoryProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  public UploadViewModel_MembersInjector(Provider<MobileRepository> repositoryProvider,
      Provider<Cache<String, Object>> extrasProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  public static MembersInjector<UploadViewModel> create(
      Provider<MobileRepository> repositoryProvider,
      Provider<Cache<String, Object>> extrasProvider) {
    return new UploadViewModel_MembersInjector(repositoryProvider, extrasProvider);
  }

  @Override
  public void injectMembers(UploadViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    // Neither field depends on the other, so the order of these two calls has no effect.
    injectExtras(instance, extrasProvider.get());
  }

  public static void injectRepository(UploadViewModel instance, MobileRepository repository) {
    instance.repository = repository;
  }

  public static void injectExtras(UploadViewModel instance, Cache<String, Object> extras) {
    instance.extras = extras;
  }
}
