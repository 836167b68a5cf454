/*
 * Supplies RoadEventAddNavigator objects: the stored RootNavigator provider is read on each
 * newInstance call, so every call yields a fresh navigator built around whatever root navigator
 * that provider returns.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RoadEventAddNavigator_Factory implements Factory {
   private final Provider<RootNavigator> rootNavigatorProvider;

   public RoadEventAddNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
       assert rootNavigatorProvider != null;

       this.rootNavigatorProvider = rootNavigatorProvider;
   }

   public RoadEventAddNavigator newInstance() {
      return new RoadEventAddNavigator(this.rootNavigatorProvider.get());
   }

   public static Factory<RoadEventAddNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
      return new RoadEventAddNavigator_Factory(rootNavigatorProvider);
   }

    /**
     * Raw Factory entry point; it forwards to newInstance.
     */
    @Override
    public Object get() {
        return newInstance();
    }
}
