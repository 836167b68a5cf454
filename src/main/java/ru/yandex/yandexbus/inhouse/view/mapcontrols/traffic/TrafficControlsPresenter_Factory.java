/*
 * Builds a TrafficControlsPresenter from six providers, one for each constructor dependency. The
 * factory is obtained only through create, which stores the providers. Each get call then asks
 * every provider for a value and passes the values to the constructor in a fixed order.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender;

public final class TrafficControlsPresenter_Factory implements Factory<TrafficControlsPresenter> {
  /**
   * Each field keeps one provider unresolved; nothing is read from it until get runs, so
   * dependencies are fetched at presenter creation rather than at factory creation.
   */
  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  private final Provider<CountryDetector> countryDetectorProvider;

  private final Provider<CameraControlsAnalyticsSender>
      cameraControlsAnalyticsSenderProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are stored as given with
   * no null checks.
   */
  private TrafficControlsPresenter_Factory(
      Provider<MapProxy> mapProxyProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<CountryDetector> countryDetectorProvider,
      Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSenderProvider) {
    this.mapProxyProvider = mapProxyProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    this.countryDetectorProvider = countryDetectorProvider;
    this.cameraControlsAnalyticsSenderProvider = cameraControlsAnalyticsSenderProvider;
  }

  /**
   * Every provider is asked once per call, so each call yields a new presenter. The argument order
   * must match the TrafficControlsPresenter constructor: map proxy, settings, feature manager,
   * screen notifier, country detector, then analytics sender.
   */
  @Override public TrafficControlsPresenter get() {
    return new TrafficControlsPresenter(
        mapProxyProvider.get(),
        settingsServiceProvider.get(),
        featureManagerProvider.get(),
        screenChangesNotifierProvider.get(),
        countryDetectorProvider.get(),
        cameraControlsAnalyticsSenderProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory without resolving any of
   * them.
   */
  public static TrafficControlsPresenter_Factory create(
      Provider<MapProxy> mapProxyProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<CountryDetector> countryDetectorProvider,
      Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSenderProvider) {
    return new TrafficControlsPresenter_Factory(
        mapProxyProvider,
        settingsServiceProvider,
        featureManagerProvider,
        screenChangesNotifierProvider,
        countryDetectorProvider,
        cameraControlsAnalyticsSenderProvider);
  }
}
