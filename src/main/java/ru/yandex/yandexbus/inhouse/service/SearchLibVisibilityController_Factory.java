/*
 * Dagger factory that builds a new SearchLibVisibilityController on every get from whatever
 * screen-changes notifier its provider returns at that moment; instances are made only through
 * create.
 */
package ru.yandex.yandexbus.inhouse.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class SearchLibVisibilityController_Factory implements Factory {
  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  private SearchLibVisibilityController_Factory(
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
  }

  @Override
  public final Object get() {
    // Each call queries the provider anew, so whether the notifier is shared depends on that
    // provider.
    return new SearchLibVisibilityController(screenChangesNotifierProvider.get());
  }

  public static SearchLibVisibilityController_Factory create(
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider) {
    return new SearchLibVisibilityController_Factory(screenChangesNotifierProvider);
  }
}
