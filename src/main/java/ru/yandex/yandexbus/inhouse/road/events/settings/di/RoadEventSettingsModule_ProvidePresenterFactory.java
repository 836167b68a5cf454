/*
 * Supplies the road events settings presenter typed as its contract. Each get first asks the
 * presenter provider for an instance, then passes it through the module's providePresenter, and
 * finally checks that the result is not null. Whether callers share one presenter or get a new one
 * each time depends on the provider given to create.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsContract;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsPresenter;

public final class RoadEventSettingsModule_ProvidePresenterFactory implements Factory {
  private final RoadEventSettingsModule module;
  private final Provider<RoadEventsSettingsPresenter> presenterProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public RoadEventSettingsModule_ProvidePresenterFactory(
      RoadEventSettingsModule module, Provider<RoadEventsSettingsPresenter> presenterProvider) {
    // These asserts are active only with JVM assertions enabled. Without them, null arguments are
    // kept and surface later as a NullPointerException inside providePresenter.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public RoadEventsSettingsContract.Presenter providePresenter() {
    // The provider is called before the module, so any failure while building the presenter is
    // raised before the null check.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoadEventsSettingsContract.Presenter> create(
      RoadEventSettingsModule module, Provider<RoadEventsSettingsPresenter> presenterProvider) {
    return new RoadEventSettingsModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
