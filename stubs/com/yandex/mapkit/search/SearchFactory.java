// Stand-in of the map SDK (MapKit): hands out the search services.
package com.yandex.mapkit.search;

public class SearchFactory {
    private static Search instance;

    public static synchronized Search getInstance() {
        if (instance == null) instance = new Search();
        return instance;
    }
}
