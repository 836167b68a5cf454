/*
 * Dagger member injector for StopOpenFragment: it holds a provider of the contract's presenter,
 * and injectMembers assigns whatever the provider returns to the fragment's presenter field.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopOpenFragment_MembersInjector implements MembersInjector<StopOpenFragment> {
  private final Provider<StopOpenContract.Presenter> presenterProvider;

  public StopOpenFragment_MembersInjector(Provider<StopOpenContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StopOpenFragment> create(Provider<StopOpenContract.Presenter> presenterProvider) {
    return new StopOpenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StopOpenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether fragments share a presenter depends
    // on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
