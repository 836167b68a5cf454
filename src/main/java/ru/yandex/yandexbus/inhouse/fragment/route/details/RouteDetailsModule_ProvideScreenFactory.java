/*
 * Dagger factory that returns the screen the details were opened from, taken from the module on
 * each get. A null result throws a NullPointerException with a fixed message.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class RouteDetailsModule_ProvideScreenFactory implements Factory<Screen> {
  private final RouteDetailsModule module;

  public RouteDetailsModule_ProvideScreenFactory(RouteDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Screen get() {
    return provideScreen();
  }

  public Screen provideScreen() {
    return Preconditions.checkNotNull(
        module.getFromScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Screen> create(RouteDetailsModule module) {
    return new RouteDetailsModule_ProvideScreenFactory(module);
  }
}
