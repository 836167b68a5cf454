/*
 * Runs one reverse-geocode lookup at a time for the address picker. Every updatePosition call
 * first cancels the previous session and shows progress. Only when the camera move is finished
 * does it submit a geo search for one result at the current whole zoom. The listener gives the
 * fragment an address object placed at the queried point, or null when there is no result or an
 * error. The session field is the only state shared by updatePosition and release.
 */
package ru.yandex.yandexbus.inhouse.utils.geo;

import android.app.Activity;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.fragment.searchAddress.SearchAddressOnMapFragment;

/**
 * Resolves the address of the point under the on-map picker's camera: while the camera moves the
 * picker waits, once it stops the nearest address is looked up and handed to the picker, its place
 * being the very point under the camera.
 */
public class MapPointController {

    private final SearchAddressOnMapFragment fragment;
    private final Map map;
    /**
     * The lookup in flight, or null. Because every update releases the old session first, there is
     * only one at a time.
     */
    private Session session;

    public MapPointController(Activity activity, SearchAddressOnMapFragment fragment, Map map) {
        this.fragment = fragment;
        this.map = map;
    }

    public void updatePosition(final Point point, boolean finished) {
        // A lookup for an earlier point would show an address that is no longer under the camera.
        release();
        // Progress shows even for unfinished moves, which start no lookup.
        fragment.setProgressVisible(true);
        if (!finished) {
            return;
        }
        SearchOptions searchOptions = new SearchOptions();
        searchOptions.setSearchTypes(SearchType.GEO.value);
        // Only the nearest geo object is wanted.
        searchOptions.setResultPageSize(1);
        // The zoom is cut to an int, so 15.7 is searched at 15.
        session = SearchController.getInstance().getSearchManager().submit(point, (int) map.getCameraPosition().getZoom(),
                searchOptions, new Session.SearchListener() {
                    @Override
                    public void onSearchResponse(Response response) {
                        List<GeoObjectCollection.Item> items = response.getCollection().getChildren();
                        GeoObject found = items.isEmpty() ? null : items.get(0).getObj();
                        if (found == null) {
                            fragment.showGeoObjectAddress(null);
                            return;
                        }
                        // The found object's name, texts and metadata are kept, but its geometry
                        // is replaced by the queried point. That way the picker's place is exactly
                        // under the camera, not at the object's own coordinates.
                        fragment.showGeoObjectAddress(new GeoObject(found.getName(), found.getDescriptionText(),
                                Collections.singletonList(Geometry.fromPoint(point)), null,
                                found.getAttributionMap(), found.getMetadataContainer(), found.getAref()));
                        // The navigation button is enabled only when an address was found, never
                        // for an empty result or an error.
                        fragment.setNavigationButtonState(true);
                    }

                    @Override
                    public void onSearchError(com.yandex.runtime.Error error) {
                        fragment.showGeoObjectAddress(null);
                    }
                });
    }

    /** Cancels the lookup under way, if any. */
    public void release() {
        if (session != null) {
            session.cancel();
            session = null;
        }
    }
}
