/*
 * Supplies MapsForwardPanelNavigator instances to Dagger. Each get() takes a Context from the
 * injected provider and passes it to the navigator's constructor.
 */
package ru.yandex.yandexbus.inhouse.mapsforward.panel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsForwardPanelNavigator_Factory implements Factory<MapsForwardPanelNavigator> {
  private final Provider<Context> contextProvider;

  private MapsForwardPanelNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapsForwardPanelNavigator get() {
    // A new navigator is built on every call, and the factory itself caches nothing.
    return new MapsForwardPanelNavigator(contextProvider.get());
  }

  public static MapsForwardPanelNavigator_Factory create(Provider<Context> contextProvider) {
    return new MapsForwardPanelNavigator_Factory(contextProvider);
  }
}
