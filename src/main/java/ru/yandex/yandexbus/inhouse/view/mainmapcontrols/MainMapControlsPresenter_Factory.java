/*
 * Builds a MainMapControlsPresenter for a dependency-injection graph. The constructor stores
 * thirteen collaborators: a members injector and twelve providers. Each get call asks each of the
 * twelve providers for a value, passes the values by position to the presenter constructor, then
 * runs the members injector over the new instance before returning it. The static create method
 * wires the providers in; get and createPresenter follow the same path, with get typed as Object
 * for the raw Factory interface. Every field is final, so one factory can serve many requests
 * without changing.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import com.yandex.mapkit.map.Map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

/**
 * V fixes which view type the produced presenter is declared for; erasure removes it at runtime,
 * so it only guides the compiler.
 */
public final class MainMapControlsPresenter_Factory<V extends MainMapControlsContract.View> implements Factory {
  /**
   * Runs on each newly constructed presenter to inject its members after the constructor has
   * finished.
   */
  private final MembersInjector<MainMapControlsPresenter<V>> membersInjector;

  private final Provider<Map> mapProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<UserPlacemarkController> userPlacemarkControllerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DataSyncManager> dataSyncManagerProvider;

  /**
   * Only the contract interface is named here; the implementation behind it comes from whoever
   * calls create.
   */
  private final Provider<MainMapControlsContract.Navigator> navigatorProvider;

  /**
   * MapButtonsController implements this interface, so it can be what this provider supplies.
   */
  private final Provider<MainMapControlsContract.Interactor> interactorProvider;

  private final Provider<CountryDetector> countryDetectorProvider;

  public MainMapControlsPresenter_Factory(
      MembersInjector<MainMapControlsPresenter<V>> membersInjector,
      Provider<Map> mapProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<UserPlacemarkController> userPlacemarkControllerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<MainMapControlsContract.Navigator> navigatorProvider,
      Provider<MainMapControlsContract.Interactor> interactorProvider,
      Provider<CountryDetector> countryDetectorProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later with a NullPointerException when get calls into it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert userPlacemarkControllerProvider != null;
    this.userPlacemarkControllerProvider = userPlacemarkControllerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert dataSyncManagerProvider != null;
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert countryDetectorProvider != null;
    this.countryDetectorProvider = countryDetectorProvider;
  }

  /**
   * The raw Factory interface returns Object, so this delegates to the typed method and both hand
   * back the same kind of presenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Java evaluates arguments left to right, so the map is requested first and the country detector
   * last. If any provider throws, no presenter is built and the members injector never runs.
   * injectMembers returns the instance it was given, now injected.
   */
  public MainMapControlsPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainMapControlsPresenter<V>(
            mapProvider.get(),
            locationServiceProvider.get(),
            settingsServiceProvider.get(),
            permissionHelperProvider.get(),
            cameraControllerProvider.get(),
            userPlacemarkControllerProvider.get(),
            featureManagerProvider.get(),
            authServiceProvider.get(),
            dataSyncManagerProvider.get(),
            navigatorProvider.get(),
            interactorProvider.get(),
            countryDetectorProvider.get()));
  }

  /**
   * Lets callers obtain a Factory<MainMapControlsPresenter<V>> with V inferred; it forwards all
   * thirteen arguments to the constructor in the same order.
   */
  public static <V extends MainMapControlsContract.View> Factory<MainMapControlsPresenter<V>> create(
      MembersInjector<MainMapControlsPresenter<V>> membersInjector,
      Provider<Map> mapProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<UserPlacemarkController> userPlacemarkControllerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DataSyncManager> dataSyncManagerProvider,
      Provider<MainMapControlsContract.Navigator> navigatorProvider,
      Provider<MainMapControlsContract.Interactor> interactorProvider,
      Provider<CountryDetector> countryDetectorProvider) {
    return new MainMapControlsPresenter_Factory<V>(
        membersInjector,
        mapProvider,
        locationServiceProvider,
        settingsServiceProvider,
        permissionHelperProvider,
        cameraControllerProvider,
        userPlacemarkControllerProvider,
        featureManagerProvider,
        authServiceProvider,
        dataSyncManagerProvider,
        navigatorProvider,
        interactorProvider,
        countryDetectorProvider);
  }
}
