// Stand-in of the map SDK (MapKit): a feature of an organisation; the data has none.
package com.yandex.mapkit.search;

import java.util.List;

public class Feature {
    private final String id, name;
    private final VariantValue value;

    public Feature(String id, String name, VariantValue value) { this.id = id; this.name = name; this.value = value; }
    public String getId() { return id; }
    public String getName() { return name; }
    public VariantValue getValue() { return value; }

    /** One of a yes/no, a list of texts or a list of enum values. */
    public static class VariantValue {
        private final Boolean booleanValue;
        private final List<String> textValue;
        private final List<FeatureEnumValue> enumValue;

        public VariantValue(Boolean booleanValue, List<String> textValue, List<FeatureEnumValue> enumValue) {
            this.booleanValue = booleanValue; this.textValue = textValue; this.enumValue = enumValue;
        }
        public Boolean getBooleanValue() { return booleanValue; }
        public List<String> getTextValue() { return textValue; }
        public List<FeatureEnumValue> getEnumValue() { return enumValue; }
    }

    public static class FeatureEnumValue {
        private final String id, name;

        public FeatureEnumValue(String id, String name) { this.id = id; this.name = name; }
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
