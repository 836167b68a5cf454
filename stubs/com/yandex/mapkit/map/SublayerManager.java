// Stand-in of the map SDK (MapKit): the order in which the sublayers of the map's layers are drawn.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class SublayerManager {
    private final List<Sublayer> sublayers = new ArrayList<>();

    SublayerManager() { addLayer(LayerNames.getMapLayerName()); }

    /** A new layer draws its ground, then its placemarks, then its selected placemarks, above what is there. */
    void addLayer(String layerId) { for (SublayerFeatureType type : SublayerFeatureType.values()) sublayers.add(new Sublayer(layerId, type)); }

    public int size() { return sublayers.size(); }
    public Sublayer get(int index) { return sublayers.get(index); }

    public Integer findFirstOf(String layerId, SublayerFeatureType featureType) {
        for (int i = 0; i < sublayers.size(); i++) if (sublayers.get(i).getLayerId().equals(layerId) && sublayers.get(i).getFeatureType() == featureType) return i;
        return null;
    }

    public void moveToEnd(int index) { sublayers.add(sublayers.remove(index)); }

    public Sublayer insertSublayerAfter(int index, String layerId, SublayerFeatureType featureType) {
        Sublayer sublayer = new Sublayer(layerId, featureType);
        sublayers.add(index + 1, sublayer);
        return sublayer;
    }
}
