/*
 * Callback contract that hands a chosen GeoObject to its implementer.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import com.yandex.mapkit.GeoObject;

public interface OnClickReadyButton {
    void onClickSearchAddressReadyButton(GeoObject geoObject);
}
