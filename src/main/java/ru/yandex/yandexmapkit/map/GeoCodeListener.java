/*
 * Callback that receives a finished geocoding result and returns a boolean.
 */
package ru.yandex.yandexmapkit.map;

public abstract interface GeoCodeListener
{
  public abstract boolean onFinishGeoCode(GeoCode geoCode);
}
