/*
 * Builds a MassTransitGuidancePresenter on request for dependency injection. The factory keeps one
 * Provider for each presenter constructor argument, plus a MembersInjector. Each get() asks every
 * provider for a value, passes them to the presenter constructor in its parameter order, and then
 * runs member injection on the new object. The static create() only forwards its arguments to the
 * constructor, so a factory is ready as soon as it is built and needs no further setup before
 * get().
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteMapService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmPendingActionRepository;
import ru.yandex.yandexbus.inhouse.guidance.alarm.AlarmService;
import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

/**
 * All state is final and set once in the constructor, so one factory can serve any number of get()
 * calls; each call constructs a new presenter, while the providers decide whether the dependencies
 * they hand out are shared or fresh.
 */
public final class MassTransitGuidancePresenter_Factory implements Factory<MassTransitGuidancePresenter> {
  /**
   * Applied after the constructor has run, so anything the presenter receives through member
   * injection is filled in only once its constructor arguments are already in place.
   */
  private final MembersInjector<MassTransitGuidancePresenter> membersInjector;
  private final Provider<GuidanceContract.Navigator> navigatorProvider;
  private final Provider<RouteMapService> routeMapServiceProvider;
  private final Provider<RouteModel> routeProvider;
  private final Provider<AlarmService> alarmServiceProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;
  private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;
  private final Provider<GetHotspotUsecase> getHotspotUsecaseProvider;
  private final Provider<AlarmNotifier> alarmNotifierProvider;
  private final Provider<AwardService> awardServiceProvider;
  private final Provider<AlarmSettings> alarmSettingsProvider;
  private final Provider<GpsEventsRepo> gpsRepoProvider;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<BackNotificationService> backNotificationServiceProvider;
  /**
   * Supplies the Integer that get() passes as the fifteenth of the sixteen constructor arguments,
   * between the back-notification service and the pending-action repository.
   */
  private final Provider<Integer> posProvider;
  private final Provider<AlarmPendingActionRepository> pendingActionsRepositoryProvider;

  public MassTransitGuidancePresenter_Factory(
      MembersInjector<MassTransitGuidancePresenter> membersInjector,
      Provider<GuidanceContract.Navigator> navigatorProvider,
      Provider<RouteMapService> routeMapServiceProvider,
      Provider<RouteModel> routeProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<GetHotspotUsecase> getHotspotUsecaseProvider,
      Provider<AlarmNotifier> alarmNotifierProvider,
      Provider<AwardService> awardServiceProvider,
      Provider<AlarmSettings> alarmSettingsProvider,
      Provider<GpsEventsRepo> gpsRepoProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<Integer> posProvider,
      Provider<AlarmPendingActionRepository> pendingActionsRepositoryProvider) {
    // Java assertions run only when enabled on the JVM, so by default these checks do nothing; a
    // null provider then goes unnoticed until get() calls it and throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert routeMapServiceProvider != null;
    this.routeMapServiceProvider = routeMapServiceProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert alarmServiceProvider != null;
    this.alarmServiceProvider = alarmServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert systemSettingsHelperProvider != null;
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
    assert getHotspotUsecaseProvider != null;
    this.getHotspotUsecaseProvider = getHotspotUsecaseProvider;
    assert alarmNotifierProvider != null;
    this.alarmNotifierProvider = alarmNotifierProvider;
    assert awardServiceProvider != null;
    this.awardServiceProvider = awardServiceProvider;
    assert alarmSettingsProvider != null;
    this.alarmSettingsProvider = alarmSettingsProvider;
    assert gpsRepoProvider != null;
    this.gpsRepoProvider = gpsRepoProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert backNotificationServiceProvider != null;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    assert posProvider != null;
    this.posProvider = posProvider;
    assert pendingActionsRepositoryProvider != null;
    this.pendingActionsRepositoryProvider = pendingActionsRepositoryProvider;
  }

  /**
   * A provider is asked for its value on every call, not once when the factory is built, so values
   * that change between calls reach each new presenter.
   */
  @Override
  public MassTransitGuidancePresenter get() {
    // Arguments are evaluated left to right, so providers are queried in the listed order;
    // injectMembers then returns the same presenter instance once its members are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MassTransitGuidancePresenter(
            navigatorProvider.get(),
            routeMapServiceProvider.get(),
            routeProvider.get(),
            alarmServiceProvider.get(),
            settingsServiceProvider.get(),
            permissionHelperProvider.get(),
            systemSettingsHelperProvider.get(),
            getHotspotUsecaseProvider.get(),
            alarmNotifierProvider.get(),
            awardServiceProvider.get(),
            alarmSettingsProvider.get(),
            gpsRepoProvider.get(),
            mapProxyProvider.get(),
            backNotificationServiceProvider.get(),
            posProvider.get(),
            pendingActionsRepositoryProvider.get()));
  }

  /**
   * Returns the Factory interface rather than the concrete class, so callers depend only on get();
   * the arguments must arrive in exactly the constructor's order.
   */
  public static Factory<MassTransitGuidancePresenter> create(
      MembersInjector<MassTransitGuidancePresenter> membersInjector,
      Provider<GuidanceContract.Navigator> navigatorProvider,
      Provider<RouteMapService> routeMapServiceProvider,
      Provider<RouteModel> routeProvider,
      Provider<AlarmService> alarmServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<SystemSettingsHelper> systemSettingsHelperProvider,
      Provider<GetHotspotUsecase> getHotspotUsecaseProvider,
      Provider<AlarmNotifier> alarmNotifierProvider,
      Provider<AwardService> awardServiceProvider,
      Provider<AlarmSettings> alarmSettingsProvider,
      Provider<GpsEventsRepo> gpsRepoProvider,
      Provider<MapProxy> mapProxyProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<Integer> posProvider,
      Provider<AlarmPendingActionRepository> pendingActionsRepositoryProvider) {
    return new MassTransitGuidancePresenter_Factory(
        membersInjector,
        navigatorProvider,
        routeMapServiceProvider,
        routeProvider,
        alarmServiceProvider,
        settingsServiceProvider,
        permissionHelperProvider,
        systemSettingsHelperProvider,
        getHotspotUsecaseProvider,
        alarmNotifierProvider,
        awardServiceProvider,
        alarmSettingsProvider,
        gpsRepoProvider,
        mapProxyProvider,
        backNotificationServiceProvider,
        posProvider,
        pendingActionsRepositoryProvider);
  }
}
