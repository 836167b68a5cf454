/*
 * Feeds RouteModule.provideGpsEventsRepo from two providers, one for the activity and one for the
 * settings helper, and returns a new repo on each get().
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class RouteModule_ProvideGpsEventsRepoFactory implements Factory<GpsEventsRepo> {
  private final RouteModule module;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<SystemSettingsHelper> settingsHelperProvider;

  /**
   * Every dependency is asserted non-null, which only runs with JVM assertions enabled. The module
   * itself is kept for each get() call.
   */
  public RouteModule_ProvideGpsEventsRepoFactory(RouteModule module, Provider<FragmentActivity> activityProvider, Provider<SystemSettingsHelper> settingsHelperProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert settingsHelperProvider != null;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public GpsEventsRepo get() {  
    // Both providers are resolved left to right before the module runs, so a failure while
    // building the settings helper also appears here.
    return Preconditions.checkNotNull(
        module.provideGpsEventsRepo(activityProvider.get(), settingsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpsEventsRepo> create(RouteModule module, Provider<FragmentActivity> activityProvider, Provider<SystemSettingsHelper> settingsHelperProvider) {  
    return new RouteModule_ProvideGpsEventsRepoFactory(module, activityProvider, settingsHelperProvider);
  }
}
