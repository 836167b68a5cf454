/*
 * Builds PromoDetailsPresenter for Dagger. A new presenter is constructed from the context, promo
 * model and navigator providers, and is then handed to the members injector for any field or
 * method injection. Every get() call yields a fresh presenter and queries each provider again.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

public final class PromoDetailsPresenter_Factory implements Factory<PromoDetailsPresenter> {
  private final MembersInjector<PromoDetailsPresenter> membersInjector;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<PromoModel> promoModelProvider;
  
  private final Provider<PromoDetailsContract.Navigator> navigatorProvider;

  public PromoDetailsPresenter_Factory(MembersInjector<PromoDetailsPresenter> membersInjector, Provider<Context> contextProvider, Provider<PromoModel> promoModelProvider, Provider<PromoDetailsContract.Navigator> navigatorProvider) {  
    // Like the checks below, this runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert promoModelProvider != null;
    this.promoModelProvider = promoModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PromoDetailsPresenter get() {  
    // Injection happens only after the constructor returns, so injected members are not yet set
    // while the constructor chooses the promo behaviour.
    return MembersInjectors.injectMembers(membersInjector, new PromoDetailsPresenter(
        contextProvider.get(), 
        promoModelProvider.get(), 
        navigatorProvider.get()  
    ));
  }

  public static Factory<PromoDetailsPresenter> create(MembersInjector<PromoDetailsPresenter> membersInjector, Provider<Context> contextProvider, Provider<PromoModel> promoModelProvider, Provider<PromoDetailsContract.Navigator> navigatorProvider) {  
    return new PromoDetailsPresenter_Factory(membersInjector, contextProvider, promoModelProvider, navigatorProvider);
  }
}
