// Stand-in of the map SDK (MapKit): one drawing step of a layer, in the map's order of sublayers.
package com.yandex.mapkit.map;

public class Sublayer {
    private final String layerId;
    private final SublayerFeatureType featureType;
    private final SublayerFeatureFilter filter = new SublayerFeatureFilter();

    Sublayer(String layerId, SublayerFeatureType featureType) { this.layerId = layerId; this.featureType = featureType; }
    public String getLayerId() { return layerId; }
    public SublayerFeatureType getFeatureType() { return featureType; }
    public SublayerFeatureFilter getFilter() { return filter; }
}
