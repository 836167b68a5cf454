/*
 * Dagger factory that assembles a PromoCodesPresenter from a facade, a navigator and an analytics
 * sender, fetching each from its provider when get() runs.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.PromoCodesFacade;

public final class PromoCodesPresenter_Factory implements Factory<PromoCodesPresenter> {
  private final Provider<PromoCodesFacade> facadeProvider;

  private final Provider<PromoCodesNavigator> navigatorProvider;

  private final Provider<PromoCodesAnalyticsSender> analyticsSenderProvider;

  private PromoCodesPresenter_Factory(
      Provider<PromoCodesFacade> facadeProvider,
      Provider<PromoCodesNavigator> navigatorProvider,
      Provider<PromoCodesAnalyticsSender> analyticsSenderProvider) {
    this.facadeProvider = facadeProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PromoCodesPresenter get() {
    // Arguments are resolved in constructor order on every call, so each get() yields a distinct
    // presenter. Whether its dependencies are shared depends on how the providers scope them.
    return new PromoCodesPresenter(
        facadeProvider.get(), navigatorProvider.get(), analyticsSenderProvider.get());
  }

  /**
   * Sole creation route for the factory; the providers are stored and not invoked until get().
   */
  public static PromoCodesPresenter_Factory create(
      Provider<PromoCodesFacade> facadeProvider,
      Provider<PromoCodesNavigator> navigatorProvider,
      Provider<PromoCodesAnalyticsSender> analyticsSenderProvider) {
    return new PromoCodesPresenter_Factory(facadeProvider, navigatorProvider, analyticsSenderProvider);
  }
}
