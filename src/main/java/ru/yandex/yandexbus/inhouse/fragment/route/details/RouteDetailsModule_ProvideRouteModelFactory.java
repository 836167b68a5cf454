/*
 * Dagger factory that returns the module's route on each get and throws a NullPointerException
 * with a fixed message if the module gives back null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public final class RouteDetailsModule_ProvideRouteModelFactory implements Factory<RouteModel> {
  private final RouteDetailsModule module;

  public RouteDetailsModule_ProvideRouteModelFactory(RouteDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteModel get() {
    return provideRouteModel();
  }

  /**
   * The same module route is returned every time, because the module holds a single final
   * reference.
   */
  public RouteModel provideRouteModel() {
    return Preconditions.checkNotNull(
        module.getRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteModel> create(RouteDetailsModule module) {
    return new RouteDetailsModule_ProvideRouteModelFactory(module);
  }
}
