/*
 * Sets the repository field of a GameViewModel from a Provider. injectMembers asks the provider
 * for a value on every call, while the static injectRepository assigns a given repository
 * directly.
 */
package com.lanvaro.v12.ui.model;

import com.lanvaro.lib.net.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameViewModel_MembersInjector implements MembersInjector<GameViewModel> {
  private final Provider<MobileRepository> repositoryProvider;

  public GameViewModel_MembersInjector(Provider<MobileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GameViewModel> create(
      Provider<MobileRepository> repositoryProvider) {
    return new GameViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GameViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GameViewModel instance, MobileRepository repository) {
    // Writes the package-private field directly, which works only because this class shares the
    // package of GameViewModel.
    instance.repository = repository;
  }
}
