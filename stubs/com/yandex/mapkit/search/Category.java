// Stand-in of the map SDK (MapKit): the category of an organisation.
package com.yandex.mapkit.search;

import java.util.List;

public class Category {
    private final String name, categoryClass;
    private final List<String> tags;

    public Category(String name, String categoryClass, List<String> tags) { this.name = name; this.categoryClass = categoryClass; this.tags = tags; }
    public String getName() { return name; }
    public String getCategoryClass() { return categoryClass; }
    public List<String> getTags() { return tags; }
}
