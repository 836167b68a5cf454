/*
 * Supplies a SharedSearchState for injection by calling the module's static
 * createSharedSearchState method, which takes no dependencies, on each get().
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.search.SharedSearchState;

public final class MapTabInjector_Module_SharedSearchStateFactory implements Factory<SharedSearchState> {
  private final MapTabInjector.Module module;

  private MapTabInjector_Module_SharedSearchStateFactory(MapTabInjector.Module module) {
    this.module = module;
  }

  public static MapTabInjector_Module_SharedSearchStateFactory create(MapTabInjector.Module module) {
    return new MapTabInjector_Module_SharedSearchStateFactory(module);
  }

  /**
   * A null result is rejected with a NullPointerException carrying the message below instead of
   * being injected.
   */
  @Override
  public SharedSearchState get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createSharedSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
