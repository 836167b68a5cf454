/*
 * Supplies MapButtonsController instances through a single enum constant. Each get or
 * createController call builds a new controller, so separate calls do not share subject state.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import dagger.internal.Factory;

public enum MapButtonsController_Factory implements Factory {
  INSTANCE;

  @Override
  public Object get() {
    return createController();
  }

  public MapButtonsController createController() {
    return new MapButtonsController();
  }

  public static Factory<MapButtonsController> create() {
    return INSTANCE;
  }
}
