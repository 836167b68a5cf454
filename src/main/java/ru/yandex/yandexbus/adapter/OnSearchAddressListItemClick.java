/*
 * Callback taking the GeoObject of a clicked address search result.
 */
package ru.yandex.yandexbus.adapter;

import com.yandex.mapkit.GeoObject;

public interface OnSearchAddressListItemClick {
    void onItemClick(GeoObject object);
}
