/*
 * Dagger members injector that sets the fragment's presenter field from a provider. injectMembers
 * rejects a null fragment with NullPointerException and takes a value from the provider on each
 * call. The constructor's null check is a Java assert, so it runs only when assertions are
 * enabled.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportOpenFragment_MembersInjector implements MembersInjector<TransportOpenFragment> {
  private final Provider<TransportOpenContract.Presenter> presenterProvider;

  public TransportOpenFragment_MembersInjector(
      Provider<TransportOpenContract.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransportOpenFragment> create(
      Provider<TransportOpenContract.Presenter> presenterProvider) {  
      return new TransportOpenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransportOpenFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
