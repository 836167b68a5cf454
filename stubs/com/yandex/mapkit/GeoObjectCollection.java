// Stand-in of the map SDK (MapKit): a list of found objects (or of nested collections).
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.any.Collection;
import java.util.List;

/**
 * Holds a box, metadata and child items as given; each Item carries an object, a nested
 * collection, or both.
 */
public class GeoObjectCollection {
    private final BoundingBox boundingBox;
    private final Collection metadataContainer;
    private final List<Item> children;

    public GeoObjectCollection(BoundingBox boundingBox, Collection metadataContainer, List<Item> children) {
        this.boundingBox = boundingBox; this.metadataContainer = metadataContainer; this.children = children;
    }

    public BoundingBox getBoundingBox() { return boundingBox; }
    public Collection getMetadataContainer() { return metadataContainer; }
    public List<Item> getChildren() { return children; }

    /** An object, or a nested collection. */
    public static class Item {
        private final GeoObject obj;
        private final GeoObjectCollection collection;

        public Item(GeoObject obj) { this(obj, null); }
        public Item(GeoObject obj, GeoObjectCollection collection) { this.obj = obj; this.collection = collection; }
        public GeoObject getObj() { return obj; }
        public GeoObjectCollection getCollection() { return collection; }
    }
}
