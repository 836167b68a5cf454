/*
 * Dagger factory that builds a MapsForwardControlsNavigator from an Android Context provider,
 * resolving the context on every get call.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.mapsforward;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsForwardControlsNavigator_Factory implements Factory<MapsForwardControlsNavigator> {
  private final Provider<Context> contextProvider;

  private MapsForwardControlsNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapsForwardControlsNavigator get() {
    // Makes a new navigator on each call; which Context it receives depends on how the provider is
    // bound.
    return new MapsForwardControlsNavigator(contextProvider.get());
  }

  public static MapsForwardControlsNavigator_Factory create(Provider<Context> contextProvider) {
    return new MapsForwardControlsNavigator_Factory(contextProvider);
  }
}
