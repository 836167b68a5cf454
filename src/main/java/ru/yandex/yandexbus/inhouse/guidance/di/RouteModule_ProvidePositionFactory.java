/*
 * Supplies the route's int position, held by RouteModule, to the graph as a boxed Integer.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvidePositionFactory implements Factory<Integer> {
  private final RouteModule module;

  public RouteModule_ProvidePositionFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    // The int is autoboxed before the check, and boxing never yields null, so this check cannot
    // fail.
    return Preconditions.checkNotNull(
        module.providePosition(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(RouteModule module) {  
    return new RouteModule_ProvidePositionFactory(module);
  }
}
