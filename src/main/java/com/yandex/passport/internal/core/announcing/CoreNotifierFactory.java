/*
 * Builds CoreNotifier instances from three providers captured by create: the Context, a
 * DefaultHelper and an AccountCache, passed to the constructor in that order.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CoreNotifier on each get().
 */
public final class CoreNotifierFactory implements Factory<CoreNotifier> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<DefaultHelper> clockProvider;

  private final Provider<AccountCache> eventReporterProvider;

  private CoreNotifierFactory(Provider<Context> applicationContextProvider, Provider<DefaultHelper> clockProvider, Provider<AccountCache> eventReporterProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.clockProvider = clockProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public CoreNotifier get() {
    // Each call asks the three providers again, so whether two notifiers share collaborators
    // depends on how each provider scopes its value.
    return new CoreNotifier(applicationContextProvider.get(), clockProvider.get(), eventReporterProvider.get());
  }

  public static CoreNotifierFactory create(Provider<Context> applicationContextProvider, Provider<DefaultHelper> clockProvider, Provider<AccountCache> eventReporterProvider) {
    return new CoreNotifierFactory(applicationContextProvider, clockProvider, eventReporterProvider);
  }
}
