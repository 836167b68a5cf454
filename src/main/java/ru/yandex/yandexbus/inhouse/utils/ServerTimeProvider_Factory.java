/*
 * Creates ServerTimeProvider instances for dependency injection from four providers: a Context, an
 * AdjustedClock, a TimeProvider and an AppStateNotifier. The constructor is private, so create
 * keeps the providers. Each get call reads all four and builds a new ServerTimeProvider.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.content.Context;

import com.yandex.mapkit.transport.time.AdjustedClock;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;

public final class ServerTimeProvider_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AdjustedClock> adjustedClockProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AppStateNotifier> appStateNotifierProvider;

  private ServerTimeProvider_Factory(Provider<Context> contextProvider,
      Provider<AdjustedClock> adjustedClockProvider, Provider<TimeProvider> timeProvider,
      Provider<AppStateNotifier> appStateNotifierProvider) {
    this.contextProvider = contextProvider;
    this.adjustedClockProvider = adjustedClockProvider;
    this.timeProvider = timeProvider;
    this.appStateNotifierProvider = appStateNotifierProvider;
  }

  /**
   * The arguments go to the constructor in the order context, adjusted clock, time provider, app
   * state notifier, which matches the create parameters. A new object is made on every call.
   */
  @Override
  public final Object get() {
    return new ServerTimeProvider(contextProvider.get(), adjustedClockProvider.get(), timeProvider.get(), appStateNotifierProvider.get());
  }

  public static ServerTimeProvider_Factory create(Provider<Context> contextProvider,
      Provider<AdjustedClock> adjustedClockProvider, Provider<TimeProvider> timeProvider,
      Provider<AppStateNotifier> appStateNotifierProvider) {
    return new ServerTimeProvider_Factory(contextProvider, adjustedClockProvider, timeProvider, appStateNotifierProvider);
  }
}
