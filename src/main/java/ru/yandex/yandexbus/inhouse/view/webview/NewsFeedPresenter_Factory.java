/*
 * Builds a NewsFeedPresenter from four providers: settings, navigator, back-notification service,
 * and the feed url string. Each provider is resolved on every get, and the values are passed in
 * constructor order.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class NewsFeedPresenter_Factory implements Factory<NewsFeedPresenter> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<NewsFeedContract.Navigator> navigatorProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  private final Provider<String> urlProvider;

  private NewsFeedPresenter_Factory(
      Provider<SettingsService> settingsServiceProvider,
      Provider<NewsFeedContract.Navigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<String> urlProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public NewsFeedPresenter get() {
    // A new presenter on each call, so its init and viewState fields start at their defaults until
    // the Icepick helper restores them.
    return new NewsFeedPresenter(
        settingsServiceProvider.get(),
        navigatorProvider.get(),
        backNotificationServiceProvider.get(),
        urlProvider.get());
  }

  /**
   * The only entry point, since the constructor is private; the providers are stored unresolved.
   */
  public static NewsFeedPresenter_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<NewsFeedContract.Navigator> navigatorProvider,
      Provider<BackNotificationService> backNotificationServiceProvider,
      Provider<String> urlProvider) {
    return new NewsFeedPresenter_Factory(
        settingsServiceProvider, navigatorProvider, backNotificationServiceProvider, urlProvider);
  }
}
