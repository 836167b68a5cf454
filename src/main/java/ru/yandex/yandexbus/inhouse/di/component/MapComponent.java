/*
 * Dagger component for the map screen, shared by the features shown on the map. Each of its four
 * methods takes that feature's module and returns a child component that inherits the map's
 * bindings and adds the module's own, for overlays, route guidance, bike-share map and road-event
 * adding.
 */
package ru.yandex.yandexbus.inhouse.di.component;

import ru.yandex.yandexbus.inhouse.di.module.OverlayModule;
import ru.yandex.yandexbus.inhouse.guidance.di.RouteComponent;
import ru.yandex.yandexbus.inhouse.guidance.di.RouteModule;
import ru.yandex.yandexbus.inhouse.road.events.add.di.RoadEventAddComponent;
import ru.yandex.yandexbus.inhouse.road.events.add.di.RoadEventAddModule;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapComponent;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;

public interface MapComponent {
  OverlayComponent createOverlayComponent(OverlayModule overlayModule);

  RouteComponent createRouteComponent(RouteModule routeModule);

  VelobikeMapComponent createVelobikeMapComponent(VelobikeMapModule velobikeMapModule);

  RoadEventAddComponent createRoadEventAddComponent(RoadEventAddModule roadEventAddModule);
}
