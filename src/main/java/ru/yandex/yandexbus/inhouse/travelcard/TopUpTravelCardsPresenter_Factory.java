/*
 * Builds TopUpTravelCardsPresenter objects for dependency injection. get() asks both stored
 * providers for a navigator and a settings service and wraps them in a new presenter on every
 * call. newInstance skips the providers and uses values the caller already holds.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

/**
 * Supplies presenters from its two providers.
 */
public final class TopUpTravelCardsPresenter_Factory implements Factory {
  private Provider<TopUpTravelCardsContract.Navigator> navigatorProvider;

  private Provider<SettingsService> settingsServiceProvider;

  public TopUpTravelCardsPresenter_Factory(
      Provider<TopUpTravelCardsContract.Navigator> navigatorProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * The raw Factory type makes this return Object, so callers cast the result to
   * TopUpTravelCardsPresenter.
   */
  @Override
  public final Object get() {  
	  return new TopUpTravelCardsPresenter(
        navigatorProvider.get(), settingsServiceProvider.get());
  }

  /**
   * No provider is consulted here, so this works even when the factory itself was never built.
   */
  public static TopUpTravelCardsPresenter newInstance(
      TopUpTravelCardsContract.Navigator navigator,
      SettingsService settingsService) {
    return new TopUpTravelCardsPresenter(navigator, settingsService);
  }
  
}
