/*
 * Callback that receives the GeoObject of a clicked address search list item.
 */
package ru.yandex.yandexbus.adapter;

import com.yandex.mapkit.GeoObject;

public interface IOnSearchAddressListItemClick {
    void onItemClick(GeoObject geoObject);
}
