/*
 * Implements Dagger's MembersInjector for PromoDetailsFragment. It holds a presenter provider, and
 * on each injectMembers call it writes whatever the provider returns into the fragment's presenter
 * field.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsContract;

public final class PromoDetailsFragment_MembersInjector implements MembersInjector<PromoDetailsFragment> {
  private final Provider<PromoDetailsContract.Presenter> presenterProvider;

  public PromoDetailsFragment_MembersInjector(Provider<PromoDetailsContract.Presenter> promoPresenterProvider) {  
    // Checked only when assertions are enabled.
    assert promoPresenterProvider != null;
    this.presenterProvider = promoPresenterProvider;
  }

  public static MembersInjector<PromoDetailsFragment> create(Provider<PromoDetailsContract.Presenter> promoPresenterProvider) {  
      return new PromoDetailsFragment_MembersInjector(promoPresenterProvider);
  }

  @Override
  public void injectMembers(PromoDetailsFragment instance) {  
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
