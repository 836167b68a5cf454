// Stand-in of the map SDK (MapKit): an object on the map (a place, a stop, a route, ...) with its metadata.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.any.Collection;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GeoObject implements Serializable {
    private String name, descriptionText;
    private List<Geometry> geometry;
    private BoundingBox boundingBox;
    private Map<String, Attribution> attributionMap;
    private Collection metadataContainer;
    private List<String> aref;

    public GeoObject() {
        this(null, null, null, null, Collections.emptyMap(), new Collection(), null);
    }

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

    /**
     * Archives the name, the texts, the geometry and the references; the metadata (the stand-in's
     * Collection of any objects) and the attributions stay out of the archive.
     */
    public void serialize(Archive archive) {
        name = archive.add(name, true);
        descriptionText = archive.add(descriptionText, true);
        geometry = archive.add(geometry, true, (a, g) -> a.add(g, false, Geometry.class));
        boundingBox = archive.add(boundingBox, true, BoundingBox.class);
        aref = archive.add(aref, true, (a, s) -> a.add(s, false));
    }
}
