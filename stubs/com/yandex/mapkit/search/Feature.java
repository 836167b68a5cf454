// Stand-in of the map SDK (MapKit): a feature of an organisation; the data has none.
package com.yandex.mapkit.search;

public class Feature {
    public static class FeatureEnumValue {
        private final String id, name;

        public FeatureEnumValue(String id, String name) { this.id = id; this.name = name; }
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
