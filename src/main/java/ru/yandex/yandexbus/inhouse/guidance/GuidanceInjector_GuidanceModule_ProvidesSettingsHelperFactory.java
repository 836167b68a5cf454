/*
 * Dagger factory for SystemSettingsHelper. Each get() resolves the activity, location service and
 * request dispatcher from their providers and passes them to
 * GuidanceModule.providesSettingsHelper, which builds a new helper with its own
 * LocationStatusProvider. Its type matches the Provider<SystemSettingsHelper> that the
 * AlarmSettings and GpsEventsRepo factories take.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory implements Factory<SystemSettingsHelper> {
  private final GuidanceModule module;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;

  public GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory(
      GuidanceModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {
    // Assertions apply only when enabled; otherwise a null provider fails at the first get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
  }

  @Override
  public SystemSettingsHelper get() {
    // The three providers are called left to right on every get(). Because providesSettingsHelper
    // always constructs with new, every get() returns a distinct helper; a null result would throw
    // a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.providesSettingsHelper(
            activityProvider.get(),
            locationServiceProvider.get(),
            requestDispatcherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments run module, activity, location service, dispatcher, matching the constructor.
   */
  public static Factory<SystemSettingsHelper> create(
      GuidanceModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {
    return new GuidanceInjector_GuidanceModule_ProvidesSettingsHelperFactory(
        module, activityProvider, locationServiceProvider, requestDispatcherProvider);
  }
}
