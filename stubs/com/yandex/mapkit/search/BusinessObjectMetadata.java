// Stand-in of the map SDK (MapKit): what a found organisation says of itself.
package com.yandex.mapkit.search;

import com.yandex.mapkit.LocalizedValue;
import java.util.Collections;
import java.util.List;

public class BusinessObjectMetadata {
    private final String oid, name;
    private final Address address;
    private final List<Category> categories;
    private final List<Phone> phones;
    private final WorkingHours workingHours;
    private final LocalizedValue distance;
    private final Advertisement advertisement;

    public BusinessObjectMetadata(String oid, String name, Address address, List<Category> categories, List<Phone> phones, WorkingHours workingHours, LocalizedValue distance) {
        this(oid, name, address, categories, phones, workingHours, distance, null);
    }
    public BusinessObjectMetadata(String oid, String name, Address address, List<Category> categories, List<Phone> phones, WorkingHours workingHours, LocalizedValue distance, Advertisement advertisement) {
        this.oid = oid; this.name = name; this.address = address; this.categories = categories; this.phones = phones; this.workingHours = workingHours; this.distance = distance; this.advertisement = advertisement;
    }
    public String getOid() { return oid; }
    public String getName() { return name; }
    public Address getAddress() { return address; }
    public List<Category> getCategories() { return categories; }
    public List<Phone> getPhones() { return phones; }
    public WorkingHours getWorkingHours() { return workingHours; }
    public LocalizedValue getDistance() { return distance; }
    /**
     * Always null in this stub, unlike MapKit, which returns the seoname that the search answer
     * carries.
     */
    public String getSeoname() { return null; }
    /** The place's advert, where the data gives one. */
    public Advertisement getAdvertisement() { return advertisement; }
    /** Chains, links, properties and features: none in the answer. */
    public List<Chain> getChains() { return Collections.emptyList(); }
    public List<Feature> getFeatures() { return Collections.emptyList(); }
    public List<SearchLink> getLinks() { return Collections.emptyList(); }
    public Properties getProperties() { return null; }

    public static class Properties {
        private final List<Item> items;

        public Properties(List<Item> items) { this.items = items; }
        public List<Item> getItems() { return items; }

        public static class Item {
            private final String key, value;

            public Item(String key, String value) { this.key = key; this.value = value; }
            public String getKey() { return key; }
            public String getValue() { return value; }
        }
    }
}
