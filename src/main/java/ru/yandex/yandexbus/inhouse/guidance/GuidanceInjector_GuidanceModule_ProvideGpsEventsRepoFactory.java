/*
 * Dagger factory for GpsEventsRepo. On each get() it resolves both the activity and a
 * SystemSettingsHelper, then calls GuidanceModule.provideGpsEventsRepo, which constructs the repo
 * from the activity and a fresh LocationStatusProvider.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory implements Factory<GpsEventsRepo> {
  private final GuidanceModule module;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<SystemSettingsHelper> settingsHelperProvider;

  public GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory(
      GuidanceModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<SystemSettingsHelper> settingsHelperProvider) {
    // These asserts guard construction only when assertions are enabled at runtime; otherwise a
    // null provider surfaces in get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert settingsHelperProvider != null;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public GpsEventsRepo get() {
    // Both providers are invoked on every call, left to right, before the module method runs. A
    // null repo triggers a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideGpsEventsRepo(activityProvider.get(), settingsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the constructor's three arguments in the same order.
   */
  public static Factory<GpsEventsRepo> create(
      GuidanceModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<SystemSettingsHelper> settingsHelperProvider) {
    return new GuidanceInjector_GuidanceModule_ProvideGpsEventsRepoFactory(
        module, activityProvider, settingsHelperProvider);
  }
}
