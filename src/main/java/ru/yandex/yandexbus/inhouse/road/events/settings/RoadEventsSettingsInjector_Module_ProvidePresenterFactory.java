/*
 * Supplies the contract presenter: get() asks the provider for a RoadEventsSettingsPresenter and
 * passes it through the module binding, which returns it unchanged.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoadEventsSettingsInjector_Module_ProvidePresenterFactory implements Factory {
  private Provider<RoadEventsSettingsPresenter> presenterProvider;

  public RoadEventsSettingsInjector_Module_ProvidePresenterFactory(Provider<RoadEventsSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static RoadEventsSettingsContract.Presenter providePresenter(RoadEventsSettingsPresenter presenter) {
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message instead of being injected.
    return Preconditions.checkNotNull(RoadEventsSettingsInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final Object get() {
    return providePresenter(presenterProvider.get());
  }
}
