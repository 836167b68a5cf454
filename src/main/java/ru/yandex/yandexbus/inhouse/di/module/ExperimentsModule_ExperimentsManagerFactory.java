/*
 * Supplies the ExperimentsManager built by the static ExperimentsModule.createExperimentsManager
 * from four dependencies: the Android context, MapKit, the scheduler provider and the app state
 * notifier. Each dependency arrives through its own Provider and is resolved only inside get, so
 * building this factory creates none of them.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import com.yandex.mapkit.MapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;
import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;

public final class ExperimentsModule_ExperimentsManagerFactory implements Factory<ExperimentsManager> {
  private final ExperimentsModule module;

  private final Provider<Context> contextProvider;

  /**
   * The factory keeps Providers rather than values, so each get obtains whatever instance the
   * component binds at that moment.
   */
  private final Provider<MapKit> mapKitProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppStateNotifier> appStateNotifierProvider;

  private ExperimentsModule_ExperimentsManagerFactory(ExperimentsModule module,
      Provider<Context> contextProvider, Provider<MapKit> mapKitProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppStateNotifier> appStateNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapKitProvider = mapKitProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStateNotifierProvider = appStateNotifierProvider;
  }

  @Override
  public ExperimentsManager get() {
    // The four providers are resolved left to right, context first and notifier last, as Java
    // evaluates arguments, and a null result from the module method throws NullPointerException.
    return Preconditions.checkNotNull(ExperimentsModule.createExperimentsManager(contextProvider.get(), mapKitProvider.get(), schedulerProvider.get(), appStateNotifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExperimentsModule_ExperimentsManagerFactory create(ExperimentsModule module,
      Provider<Context> contextProvider, Provider<MapKit> mapKitProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppStateNotifier> appStateNotifierProvider) {
    return new ExperimentsModule_ExperimentsManagerFactory(module, contextProvider, mapKitProvider, schedulerProvider, appStateNotifierProvider);
  }
}
