// Stand-in of the map SDK (MapKit): an object on the map (a place, a stop, a route, ...) with its metadata.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.any.Collection;
import java.util.List;
import java.util.Map;

public class GeoObject {
    private final String name, descriptionText;
    private final List<Geometry> geometry;
    private final BoundingBox boundingBox;
    private final Map<String, Attribution> attributionMap;
    private final Collection metadataContainer;
    private final List<String> aref;

    public GeoObject(String name, String descriptionText, List<Geometry> geometry, BoundingBox boundingBox,
                     Map<String, Attribution> attributionMap, Collection metadataContainer, List<String> aref) {
        this.name = name; this.descriptionText = descriptionText; this.geometry = geometry; this.boundingBox = boundingBox;
        this.attributionMap = attributionMap; this.metadataContainer = metadataContainer; this.aref = aref;
    }

    public String getName() { return name; }
    public String getDescriptionText() { return descriptionText; }
    public List<Geometry> getGeometry() { return geometry; }
    public BoundingBox getBoundingBox() { return boundingBox; }
    public Map<String, Attribution> getAttributionMap() { return attributionMap; }
    public Collection getMetadataContainer() { return metadataContainer; }
    public List<String> getAref() { return aref; }
}
