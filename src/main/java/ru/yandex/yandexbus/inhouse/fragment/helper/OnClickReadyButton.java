/*
 * Single-method callback that hands a MapKit GeoObject to the implementer.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import com.yandex.mapkit.GeoObject;

public interface OnClickReadyButton {
    public void onClickSearchAddressReadyButton(GeoObject geoObject);
}
