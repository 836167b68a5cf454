/*
 * Adapts AlarmModule.provideAlarmNotifier to a Dagger Factory. It keeps the module and a context
 * provider, and each get() pulls a context and has the module build a new notifier.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;

public final class AlarmModule_ProvideAlarmNotifierFactory implements Factory<AlarmNotifier> {
  private final AlarmModule module;
  private final Provider<Context> contextProvider;

  public AlarmModule_ProvideAlarmNotifierFactory(AlarmModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmNotifier get() {  
    // Nothing is cached here. A null notifier from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAlarmNotifier(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmNotifier> create(AlarmModule module, Provider<Context> contextProvider) {  
    return new AlarmModule_ProvideAlarmNotifierFactory(module, contextProvider);
  }
}
