/*
 * Produces the ClientMessenger whenever get() is called by passing the metrics reporter and the
 * Experiments to PassportModule.provideClientMessenger. The constructor is private, so create is
 * the only way to build this factory.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.experiments.Experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsProvider implements Factory<ClientMessenger> {
  private final PassportModule module;

  /**
   * Supplies the IReporterInternal, the type that AppComponent.Builder.setReporter accepts.
   */
  private final Provider<IReporterInternal> reporterProvider;

  private final Provider<Experiments> experimentsProvider;

  private EventsProvider(
      PassportModule module,
      Provider<IReporterInternal> reporterProvider,
      Provider<Experiments> experimentsProvider) {
    this.module = module;
    this.reporterProvider = reporterProvider;
    this.experimentsProvider = experimentsProvider;
  }

  @Override
  public ClientMessenger get() {
    // The reporter is fetched before the Experiments. A null ClientMessenger from the module is
    // rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        PassportModule.provideClientMessenger(reporterProvider.get(), experimentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsProvider create(
      PassportModule module,
      Provider<IReporterInternal> reporterProvider,
      Provider<Experiments> experimentsProvider) {
    return new EventsProvider(module, reporterProvider, experimentsProvider);
  }
}
