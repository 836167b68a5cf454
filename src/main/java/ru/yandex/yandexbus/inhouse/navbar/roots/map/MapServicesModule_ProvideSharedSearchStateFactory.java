/*
 * Supplies a SharedSearchState without any inputs. get calls
 * MapServicesModule.INSTANCE.createSharedSearchState with no arguments and throws a
 * NullPointerException if that returns null.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.search.SharedSearchState;

public final class MapServicesModule_ProvideSharedSearchStateFactory
  implements Factory
{
  private final MapServicesModule module;
  
  private MapServicesModule_ProvideSharedSearchStateFactory(MapServicesModule module)
  {
    this.module = module;
  }
  
  public static MapServicesModule_ProvideSharedSearchStateFactory create(MapServicesModule module)
  {
    return new MapServicesModule_ProvideSharedSearchStateFactory(module);
  }
  
  /**
   * This class keeps no copy of the result, so it calls the module method again on every request.
   */
  @Override
  public final Object get()
  {
    return (SharedSearchState)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createSharedSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
