/*
 * Returns the first panorama in a geo object's panoramas metadata, or null when that metadata is
 * missing or its panorama list is null or empty.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.search.Panorama;
import com.yandex.mapkit.search.PanoramasObjectMetadata;

public class PanoramaUtils {
    public static Panorama findPanorama(GeoObject object) {
        PanoramasObjectMetadata panoramasObject = object.getMetadataContainer().getItem(PanoramasObjectMetadata.class);
        return  panoramasObject != null && panoramasObject.getPanoramas() != null && !panoramasObject.getPanoramas().isEmpty() ?
                panoramasObject.getPanoramas().get(0) : null;
    }
}
