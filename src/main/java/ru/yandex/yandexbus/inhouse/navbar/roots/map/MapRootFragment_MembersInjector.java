/*
 * Static setters that write each map service, the session stats collector and the map proxy
 * directly into MapRootFragment's fields, one dependency per method. No setter checks for null,
 * and nothing enforces an order between them. Each field stays unset until its own setter runs, so
 * anything that injects a MapRootFragment has to call every setter whose field it relies on. Since
 * the fields are assigned directly, they must stay reachable from this package.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.layers.MapLayersService;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.MapContextMenuService;
import ru.yandex.yandexbus.inhouse.search.map.SearchMapService;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;
import ru.yandex.yandexbus.inhouse.velobike.map.VelobikeMapService;

public final class MapRootFragment_MembersInjector {

  public static void injectVelobikeMapService(
      MapRootFragment instance, VelobikeMapService velobikeMapService) {
    instance.velobikeMapService = velobikeMapService;
  }

  public static void injectSearchMapService(
      MapRootFragment instance, SearchMapService searchMapService) {
    instance.searchMapService = searchMapService;
  }

  public static void injectMapLayersService(
      MapRootFragment instance, MapLayersService mapLayersService) {
    instance.mapLayersService = mapLayersService;
  }

  public static void injectTransportMapService(
      MapRootFragment instance, TransportMapService transportMapService) {
    instance.transportMapService = transportMapService;
  }

  public static void injectTransportFilterMapService(
      MapRootFragment instance, TransportFilterMapService transportFilterMapService) {
    instance.transportFilterMapService = transportFilterMapService;
  }

  /**
   * RoadEventMapService needs no import because it is in this same package, unlike the other
   * services.
   */
  public static void injectRoadEventMapService(
      MapRootFragment instance, RoadEventMapService roadEventMapService) {
    instance.roadEventMapService = roadEventMapService;
  }

  public static void injectMapContextMenuService(
      MapRootFragment instance, MapContextMenuService mapContextMenuService) {
    instance.mapContextMenuService = mapContextMenuService;
  }

  public static void injectSessionStatsCollector(
      MapRootFragment instance, SessionStatsCollector sessionStatsCollector) {
    instance.sessionStatsCollector = sessionStatsCollector;
  }

  /**
   * The map proxy is assigned the same way as the services, and nothing here ties its timing to
   * theirs.
   */
  public static void injectMapProxy(MapRootFragment instance, MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }
}
