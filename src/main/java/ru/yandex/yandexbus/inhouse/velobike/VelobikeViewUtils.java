/*
 * Builds a station card's title from an ExtendedVelobikeStation.
 */
package ru.yandex.yandexbus.inhouse.velobike;

import android.content.res.Resources;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;

public class VelobikeViewUtils {

    public static String getCardTitle(Resources res, ExtendedVelobikeStation station) {
        VelobikeStation velobikeStation = station.station.orElse(null);
        GeoModel geoModel = station.geoModel;
        // Without station details the title is just the place name. With them, the
        // velobike_card_title string is formatted with that name and the station id.
        return velobikeStation == null
                ? geoModel.getName()
                : res.getString(R.string.velobike_card_title, station.geoModel.getName(), velobikeStation.getId());
    }
}
