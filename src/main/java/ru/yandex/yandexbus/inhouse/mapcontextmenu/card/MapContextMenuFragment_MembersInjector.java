/*
 * Injects a MapProxy into MapContextMenuFragment by assigning its package-visible field directly.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class MapContextMenuFragment_MembersInjector {

  public static void injectMapProxy(MapContextMenuFragment instance, MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }
}
