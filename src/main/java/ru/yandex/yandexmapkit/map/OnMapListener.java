/*
 * Callback that receives each MapEvent raised by the map.
 */
package ru.yandex.yandexmapkit.map;

public abstract interface OnMapListener
{
  public abstract void onMapActionEvent(MapEvent event);
}
