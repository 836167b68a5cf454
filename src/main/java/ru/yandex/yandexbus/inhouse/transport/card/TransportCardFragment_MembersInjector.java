/*
 * Static setters that write injected dependencies straight into a TransportCardFragment's
 * package-private fields, one method per field. They only assign and check nothing, so a null
 * argument leaves its field null.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;

public final class TransportCardFragment_MembersInjector {
  public static void injectStopLayers(
      TransportCardFragment instance, StopLayers stopLayers) {
    // stopLayers is later passed by bindView into TransportCardView.
    instance.stopLayers = stopLayers;
  }

  public static void injectTransportLayer(
      TransportCardFragment instance, TransportLayer transportLayer) {
    instance.transportLayer = transportLayer;
  }

  public static void injectMapProxy(
      TransportCardFragment instance, MapProxy mapProxy) {
    // bindView calls getControlsLocator on this field, so it must be set before the view is bound.
    instance.mapProxy = mapProxy;
  }

  public static void injectServerTimeProvider(
      TransportCardFragment instance, ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}
