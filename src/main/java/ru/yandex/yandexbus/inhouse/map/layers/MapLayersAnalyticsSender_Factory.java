/*
 * Dagger factory for MapLayersAnalyticsSender that never constructs anything. create() returns one
 * shared stateless factory, and get() hands back the sender's own static INSTANCE.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import dagger.internal.Factory;

public final class MapLayersAnalyticsSender_Factory implements Factory<MapLayersAnalyticsSender> {
  private static final MapLayersAnalyticsSender_Factory INSTANCE =
      new MapLayersAnalyticsSender_Factory();

  public static MapLayersAnalyticsSender_Factory create() {
    return INSTANCE;
  }

  @Override
  public MapLayersAnalyticsSender get() {
    return MapLayersAnalyticsSender.INSTANCE;
  }
}
