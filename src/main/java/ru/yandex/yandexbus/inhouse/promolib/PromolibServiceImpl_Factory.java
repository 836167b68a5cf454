/*
 * Dagger factory for PromolibServiceImpl. Each get() asks all four providers for an activity, a
 * screen-change notifier, intro settings and an auth service, and passes them to a new service
 * instance. Every call therefore yields a separate instance with its own nativeBannerView.
 * create() wraps the providers.
 */
package ru.yandex.yandexbus.inhouse.promolib;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class PromolibServiceImpl_Factory implements Factory<PromolibServiceImpl> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  private final Provider<IntroSettings> introSettingsProvider;

  private final Provider<AuthService> authServiceProvider;

  public PromolibServiceImpl_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<IntroSettings> introSettingsProvider,
      Provider<AuthService> authServiceProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider fails at its
    // first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert screenChangesNotifierProvider != null;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    assert introSettingsProvider != null;
    this.introSettingsProvider = introSettingsProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PromolibServiceImpl get() {
    // The argument order must match the service constructor: activity, notifier, intro settings,
    // then auth service. The service keeps the activity in a final field.
    return new PromolibServiceImpl(
        activityProvider.get(),
        screenChangesNotifierProvider.get(),
        introSettingsProvider.get(),
        authServiceProvider.get());
  }

  public static Factory<PromolibServiceImpl> create(
      Provider<FragmentActivity> activityProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<IntroSettings> introSettingsProvider,
      Provider<AuthService> authServiceProvider) {
    return new PromolibServiceImpl_Factory(
        activityProvider, screenChangesNotifierProvider, introSettingsProvider, authServiceProvider);
  }
}
