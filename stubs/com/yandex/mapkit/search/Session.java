// Stand-in of the map SDK (MapKit): a search, answered a page at a time, in the order that the search
// manager ranks its results, or by distance from a point when sorting by distance is asked.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.internal.MapRequest;
import com.yandex.mapkit.internal.NotFoundError;
import com.yandex.runtime.Error;
import com.yandex.runtime.any.Collection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

public class Session {
    private static final int PAGE_SIZE = 10;

    /** The objects found for the options near a point (the search area's centre), best match first. */
    private final BiFunction<SearchOptions, Point, List<GeoObject>> find;
    private SearchOptions options;
    private Point areaCenter, sortPoint;
    private boolean byDistance;
    private int page;
    private MapRequest<SearchListener> request;

    Session(BiFunction<SearchOptions, Point, List<GeoObject>> find, SearchOptions options, Geometry area, SearchListener listener) {
        this.find = find;
        this.options = options != null ? options : new SearchOptions();
        areaCenter = center(area);
        resubmit(listener);
    }

    public void setSearchArea(Geometry area) { areaCenter = center(area); }
    public void setSearchOptions(SearchOptions options) { this.options = options; }
    public void setSortByDistance(Geometry origin) { sortPoint = center(origin); byDistance = true; }
    public void setSortByRank() { byDistance = false; }
    public boolean hasNextPage() { return (page + 1) * pageSize() < find.apply(options, areaCenter).size(); }
    public void resubmit(SearchListener listener) { page = 0; answer(listener); }
    public void retry(SearchListener listener) { answer(listener); }
    public void fetchNextPage(SearchListener listener) { page++; answer(listener); }
    public void cancel() { if (request != null) request.cancel(); }

    private int pageSize() { return options.getResultPageSize() != null ? options.getResultPageSize() : PAGE_SIZE; }

    private void answer(SearchListener listener) {
        cancel();
        request = new MapRequest<>(listener, l -> {
            List<GeoObject> found = new ArrayList<>(find.apply(options, areaCenter));
            if (found.isEmpty()) { l.onSearchError(new NotFoundError()); return; }
            if (byDistance && sortPoint != null) found.sort(Comparator.comparingDouble(o -> Geo.distance(sortPoint, o.getGeometry().get(0).getPoint())));
            List<Point> points = new ArrayList<>();
            for (GeoObject o : found) points.add(o.getGeometry().get(0).getPoint());
            BoundingBox box = BoundingBoxHelper.getBounds(points);
            List<GeoObjectCollection.Item> items = new ArrayList<>();
            for (GeoObject o : found.subList(Math.min(found.size(), page * pageSize()), Math.min(found.size(), (page + 1) * pageSize()))) items.add(new GeoObjectCollection.Item(o));
            SearchMetadata metadata = new SearchMetadata(found.size(), UUID.randomUUID().toString(), box);
            l.onSearchResponse(new Response(metadata, new GeoObjectCollection(box, new Collection(metadata), items)));
        });
    }

    /**
     * Any area is cut down to a single point, the geometry's own point or the midpoint of its
     * bounding box, and find gets only that point; MapKit searches within the area itself.
     */
    private static Point center(Geometry area) {
        if (area == null) return null;
        if (area.getPoint() != null) return area.getPoint();
        BoundingBox box = area.getBoundingBox() != null ? area.getBoundingBox()
                : area.getPolygon() != null ? BoundingBoxHelper.getBounds(area.getPolygon()) : area.getPolyline() != null ? BoundingBoxHelper.getBounds(area.getPolyline()) : null;
        return box == null ? null : new Point((box.getSouthWest().getLatitude() + box.getNorthEast().getLatitude()) / 2, (box.getSouthWest().getLongitude() + box.getNorthEast().getLongitude()) / 2);
    }

    public interface SearchListener {
        void onSearchResponse(Response response);
        void onSearchError(Error error);
    }
}
