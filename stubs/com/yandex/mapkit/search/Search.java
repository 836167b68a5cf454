// Stand-in of the map SDK (MapKit): the search services.
package com.yandex.mapkit.search;

public class Search {
    Search() {}
    /**
     * The type is ignored in this stub, unlike MapKit, where it chooses between online, offline
     * and combined search.
     */
    public SearchManager createSearchManager(SearchManagerType type) { return new SearchManager(); }
}
