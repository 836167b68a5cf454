/*
 * Supplies IntroService by resolving an IntroSequenceFactory and IntroSettings and passing them to
 * the static provideIntroService. When the sequence factory provider builds a fresh factory,
 * IntroModule's requirement on the activity's coordinator view applies to this get as well.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.intro.IntroService;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;

public final class IntroModule_ProvideIntroServiceFactory implements Factory<IntroService> {
  /**
   * Providers are resolved only in get, so constructing this factory touches neither the activity
   * nor the settings.
   */
  private Provider<IntroSequenceFactory> factoryProvider;

  private Provider<IntroSettings> settingsProvider;

  public IntroModule_ProvideIntroServiceFactory(Provider<IntroSequenceFactory> factoryProvider, Provider<IntroSettings> settingsProvider) {
    this.factoryProvider = factoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static IntroModule_ProvideIntroServiceFactory create(Provider<IntroSequenceFactory> factoryProvider, Provider<IntroSettings> settingsProvider) {
    return new IntroModule_ProvideIntroServiceFactory(factoryProvider, settingsProvider);
  }

  @Override
  public IntroService get() {
    // The sequence factory is resolved before the settings, following Java's left-to-right
    // argument order.
    return provideIntroService(factoryProvider.get(), settingsProvider.get());
  }

  /**
   * Can be called directly with ready values, and checkNotNull throws NullPointerException if
   * IntroModule.createIntroService yields null.
   */
  public static IntroService provideIntroService(IntroSequenceFactory factory, IntroSettings settings) {
    return Preconditions.checkNotNull(IntroModule.createIntroService(factory, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
