/*
 * Injects the presenter into a PromoDetailsFragment by delegating to the base fragment's injector
 * with the stored provider.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment_MembersInjector;

public final class PromoDetailsFragment_MembersInjector implements MembersInjector<PromoDetailsFragment> {
  private final Provider<PromoDetailsContract.Presenter> presenterProvider;

  public PromoDetailsFragment_MembersInjector(
      Provider<PromoDetailsContract.Presenter> presenterProvider) {  
    // Java asserts run only when enabled, so with assertions off a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoDetailsFragment> create(
      Provider<PromoDetailsContract.Presenter> presenterProvider) {  
      return new PromoDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoDetailsFragment instance) {  
    // A null fragment is rejected up front with a NullPointerException that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
