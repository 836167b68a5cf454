/*
 * Static setters that place the presenter, map layer and map proxy into a VelobikeCardFragment's
 * package-private fields. They must have run before onViewCreated, which reads layer and mapProxy.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public final class VelobikeCardFragment_MembersInjector {
  public static void injectPresenter(VelobikeCardFragment instance,
      VelobikeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLayer(VelobikeCardFragment instance,
      VelobikeLayer layer) {
    instance.layer = layer;
  }

  public static void injectMapProxy(VelobikeCardFragment instance,
      MapProxy mapProxy) {
    instance.mapProxy = mapProxy;
  }
}
