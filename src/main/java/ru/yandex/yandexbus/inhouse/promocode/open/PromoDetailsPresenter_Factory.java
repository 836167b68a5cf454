/*
 * Builds a PromoDetailsPresenter for Dagger. get() pulls a Context, a PromoCode and a Navigator
 * from their providers and passes them to the presenter's constructor. It then runs the members
 * injector on the new object before returning it. create() is the static entry that wraps the four
 * dependencies in a factory.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

public final class PromoDetailsPresenter_Factory implements Factory<PromoDetailsPresenter> {
  private final MembersInjector<PromoDetailsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PromoCode> promoCodeProvider;

  private final Provider<PromoDetailsContract.Navigator> navigatorProvider;

  public PromoDetailsPresenter_Factory(
      MembersInjector<PromoDetailsPresenter> promoDetailsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PromoCode> promoCodeProvider,
      Provider<PromoDetailsContract.Navigator> navigatorProvider) {
    // Java asserts run only when assertions are enabled, so with them off a null dependency is
    // stored here and fails later inside get().
    assert promoDetailsPresenterMembersInjector != null;
    this.membersInjector = promoDetailsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert promoCodeProvider != null;
    this.promoCodeProvider = promoCodeProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PromoDetailsPresenter get() {
    // Each call asks every provider anew, so whether presenters share a Context or PromoCode
    // depends on how those providers are scoped. Member injection runs after construction, so
    // injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PromoDetailsPresenter(
            contextProvider.get(), promoCodeProvider.get(), navigatorProvider.get()));
  }

  public static Factory<PromoDetailsPresenter> create(
      MembersInjector<PromoDetailsPresenter> promoDetailsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PromoCode> promoCodeProvider,
      Provider<PromoDetailsContract.Navigator> navigatorProvider) {
    return new PromoDetailsPresenter_Factory(
        promoDetailsPresenterMembersInjector, contextProvider, promoCodeProvider, navigatorProvider);
  }
}
