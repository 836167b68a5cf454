/*
 * Factory that supplies the presenter contract by taking a TimeSelectionPresenter from its
 * provider and passing it through the module's providePresenter mapping.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory
    implements Factory {
  private final TimeSelectionInjector.Module module;

  private final Provider<TimeSelectionPresenter> presenterProvider;

  private TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory(TimeSelectionInjector.Module module,
      Provider<TimeSelectionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    // providePresenter returns its argument as is, so this null check effectively guards the
    // provider's result; each call asks the provider again.
    return Preconditions.checkNotNull(
        TimeSelectionInjector.Module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory create(TimeSelectionInjector.Module module,
      Provider<TimeSelectionPresenter> presenterProvider) {
    return new TimeSelectionInjector_Module_ProvideTimeSelectionPresenterFactory(module, presenterProvider);
  }
}
