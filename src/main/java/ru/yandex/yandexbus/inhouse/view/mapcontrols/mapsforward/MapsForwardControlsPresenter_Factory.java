/*
 * Dagger factory that builds MapsForwardControlsPresenter from the maps-forward service, screen
 * change notifier and navigator providers. The navigator provider has the type that
 * MapsForwardControlsNavigator_Factory yields. Each get resolves all three providers and makes a
 * new presenter.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class MapsForwardControlsPresenter_Factory implements Factory<MapsForwardControlsPresenter> {
  private final Provider<MapsForwardService> mapsForwardServiceProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  private final Provider<MapsForwardControlsNavigator> navigatorProvider;

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  private MapsForwardControlsPresenter_Factory(Provider<MapsForwardService> mapsForwardServiceProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<MapsForwardControlsNavigator> navigatorProvider) {
    this.mapsForwardServiceProvider = mapsForwardServiceProvider;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MapsForwardControlsPresenter get() {
    return new MapsForwardControlsPresenter(
        mapsForwardServiceProvider.get(), 
        screenChangesNotifierProvider.get(), 
        navigatorProvider.get());
  }

  /**
   * The only public way to get an instance.
   */
  public static MapsForwardControlsPresenter_Factory create(
      Provider<MapsForwardService> mapsForwardServiceProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<MapsForwardControlsNavigator> navigatorProvider) {
    return new MapsForwardControlsPresenter_Factory(mapsForwardServiceProvider, screenChangesNotifierProvider, navigatorProvider);
  }
}
