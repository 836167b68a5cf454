/*
 * Dagger factory that produces an AlarmNotifier on every get() call. It resolves a Context from
 * its provider and passes it to AlarmModule.provideAlarmNotifier, which builds a new notifier each
 * time.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.AlarmModule;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;

public final class GuidanceInjector_AlarmModule_ProvideAlarmNotifierFactory implements Factory<AlarmNotifier> {
  private final AlarmModule module;
  private final Provider<Context> contextProvider;

  public GuidanceInjector_AlarmModule_ProvideAlarmNotifierFactory(
      AlarmModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmNotifier get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideAlarmNotifier(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmNotifier> create(
      AlarmModule module, Provider<Context> contextProvider) {
    return new GuidanceInjector_AlarmModule_ProvideAlarmNotifierFactory(module, contextProvider);
  }
}
