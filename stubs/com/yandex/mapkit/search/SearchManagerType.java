// Stand-in of the map SDK (MapKit): where a search manager searches.
package com.yandex.mapkit.search;

public enum SearchManagerType { ONLINE, OFFLINE, COMBINED }
