/*
 * Sets the repository field of an OtaModel from a Provider, taking one value from it on each
 * injectMembers call. injectRepository can also be called alone with a given repository.
 */
package com.lanvaro.v12.ui.model;

import com.lanvaro.lib.net.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtaModel_MembersInjector implements MembersInjector<OtaModel> {
  private final Provider<MobileRepository> repositoryProvider;

  public OtaModel_MembersInjector(Provider<MobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OtaModel> create(Provider<MobileRepository> repositoryProvider) {
    return new OtaModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OtaModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OtaModel instance, MobileRepository repository) {
    // Direct field write; the field is package-private, so this class must stay in the same
    // package as OtaModel.
    instance.repository = repository;
  }
}
