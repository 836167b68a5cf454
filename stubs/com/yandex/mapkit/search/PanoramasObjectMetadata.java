// Stand-in of the map SDK (MapKit): the panoramas near an object; the data has none.
package com.yandex.mapkit.search;

import java.util.List;

public class PanoramasObjectMetadata {
    private final List<Panorama> panoramas;

    public PanoramasObjectMetadata(List<Panorama> panoramas) { this.panoramas = panoramas; }
    public List<Panorama> getPanoramas() { return panoramas; }
}
