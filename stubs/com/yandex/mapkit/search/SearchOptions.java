// Stand-in of the map SDK (MapKit): what a search looks for and how many results a page holds.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SearchOptions implements Serializable {
    private int searchTypes = SearchType.GEO.value | SearchType.BIZ.value | SearchType.TRANSIT.value, snippets;
    private Integer resultPageSize;
    private Point userPosition;
    private String origin, advertPageId;
    private boolean geometry;

    public int getSearchTypes() { return searchTypes; }
    public SearchOptions setSearchTypes(int searchTypes) { this.searchTypes = searchTypes; return this; }
    public Integer getResultPageSize() { return resultPageSize; }
    public SearchOptions setResultPageSize(Integer resultPageSize) { this.resultPageSize = resultPageSize; return this; }
    public int getSnippets() { return snippets; }
    public SearchOptions setSnippets(int snippets) { this.snippets = snippets; return this; }
    public Point getUserPosition() { return userPosition; }
    public SearchOptions setUserPosition(Point userPosition) { this.userPosition = userPosition; return this; }
    public String getOrigin() { return origin; }
    public SearchOptions setOrigin(String origin) { this.origin = origin; return this; }
    public String getAdvertPageId() { return advertPageId; }
    public SearchOptions setAdvertPageId(String advertPageId) { this.advertPageId = advertPageId; return this; }
    public boolean getGeometry() { return geometry; }
    public SearchOptions setGeometry(boolean geometry) { this.geometry = geometry; return this; }

    public void serialize(Archive archive) {
        searchTypes = archive.add(searchTypes);
        snippets = archive.add(snippets);
        boolean paged = archive.add(resultPageSize != null);
        int pageSize = archive.add(resultPageSize != null ? resultPageSize : 0);
        resultPageSize = paged ? pageSize : null;
        userPosition = archive.add(userPosition, true, Point.class);
        origin = archive.add(origin, true);
        advertPageId = archive.add(advertPageId, true);
        geometry = archive.add(geometry);
    }
}
