/*
 * Supplies the Screen that the route details were opened from, reading it from the module on each
 * get call and never handing back null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsInjector_Module_ProvideScreenFactory implements Factory<Screen> {
  private final RouteDetailsInjector.Module module;

  @Override
  public Screen get() {
    return provideScreen();
  }

  public RouteDetailsInjector_Module_ProvideScreenFactory(RouteDetailsInjector.Module module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if
   * module.getFromScreen() returns null, so callers always receive a non-null Screen.
   */
  public Screen provideScreen() {
    return Preconditions.checkNotNull(
        module.getFromScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Screen> create(RouteDetailsInjector.Module module) {
    return new RouteDetailsInjector_Module_ProvideScreenFactory(module);
  }
}
