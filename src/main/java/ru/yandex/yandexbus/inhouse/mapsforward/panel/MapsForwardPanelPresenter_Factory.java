/*
 * Supplies MapsForwardPanelPresenter instances to Dagger from three providers: the maps-forward
 * service, the screen-change notifier and the panel navigator. The constructor is private, so
 * create() is the only way to get a factory. Each get() asks every provider once and hands the
 * three results to a new presenter.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class MapsForwardPanelPresenter_Factory
    implements Factory<MapsForwardPanelPresenter> {
  private final Provider<MapsForwardService> serviceProvider;

  private final Provider<ScreenChangesNotifier> notifierProvider;

  private final Provider<MapsForwardPanelNavigator> navigatorProvider;

  private MapsForwardPanelPresenter_Factory(
      Provider<MapsForwardService> serviceProvider,
      Provider<ScreenChangesNotifier> notifierProvider,
      Provider<MapsForwardPanelNavigator> navigatorProvider) {
    this.serviceProvider = serviceProvider;
    this.notifierProvider = notifierProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MapsForwardPanelPresenter get() {
    // A fresh presenter is made per call. Whether its dependencies are shared between presenters
    // depends only on how each provider is scoped.
    return new MapsForwardPanelPresenter(
        serviceProvider.get(), notifierProvider.get(), navigatorProvider.get());
  }

  public static MapsForwardPanelPresenter_Factory create(
      Provider<MapsForwardService> serviceProvider,
      Provider<ScreenChangesNotifier> notifierProvider,
      Provider<MapsForwardPanelNavigator> navigatorProvider) {
    return new MapsForwardPanelPresenter_Factory(
        serviceProvider, notifierProvider, navigatorProvider);
  }
}
