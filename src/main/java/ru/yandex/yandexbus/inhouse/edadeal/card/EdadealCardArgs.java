package ru.yandex.yandexbus.inhouse.edadeal.card;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;

/**
 * Navigation arguments for opening the Edadeal card on a given map object.
 */
public class EdadealCardArgs implements Args {
    
    public final GeoModel geoModel;
    
    public EdadealCardArgs(GeoModel geoModel) {
        this.geoModel = geoModel;
    }
}
