/*
 * Factory for EulaPresenter. The instance form reads settings, navigator and back service from
 * their providers on every get(), so each call builds a new presenter. create only wraps the given
 * providers, and newInstance builds a presenter directly from ready values without any providers.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

public final class EulaPresenter_Factory implements Factory<EulaPresenter> {
  /**
   * Stored unread; the providers are first asked for values in get(), so whatever they return is
   * resolved lazily.
   */
  private Provider<EulaSettings> settingsProvider;

  private Provider<RootNavigator> navigatorProvider;

  private Provider<BackNotificationService> backNotificationServiceProvider;

  public EulaPresenter_Factory(
      Provider<EulaSettings> settingsProvider,
      Provider<RootNavigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
  }

  public static EulaPresenter_Factory create(
      Provider<EulaSettings> settingsProvider,
      Provider<RootNavigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider) {
    return new EulaPresenter_Factory(
        settingsProvider, navigatorProvider, backNotificationServiceProvider);
  }

  @Override
  public EulaPresenter get() {
    return new EulaPresenter(
        settingsProvider.get(),
        navigatorProvider.get(),
        backNotificationServiceProvider.get());
  }

  public static EulaPresenter newInstance(
      EulaSettings settings,
      RootNavigator navigator,
      BackNotificationService backNotificationService) {
    return new EulaPresenter(settings, navigator, backNotificationService);
  }
}
