/*
 * Callback interface that hands implementers an array of geo points through onSpanChanged.
 */
package ru.yandex.yandexbus.overlay;

import ru.yandex.yandexmapkit.utils.GeoPoint;

public interface OnSpanChangedListener
{
    void onSpanChanged(GeoPoint[] geoPoints);
}
