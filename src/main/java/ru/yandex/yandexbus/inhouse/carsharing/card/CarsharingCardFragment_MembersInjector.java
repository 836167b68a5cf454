/*
 * Sets the map proxy and the car-sharing layer fields on an already created
 * CarsharingCardFragment. Each method writes one field and checks nothing.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class CarsharingCardFragment_MembersInjector {
  public static void injectMapProxy(CarsharingCardFragment instance, MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }

  public static void injectLayer(CarsharingCardFragment instance, CarsharingLayer layer) {
    instance.carsharingLayer = layer;
  }
}
