/*
 * Turns map points into addresses through the map kit search manager held by SearchController.
 * getAddress sends one geo search for a point and reports the name of the first result, or an
 * error, to its listener. getFromToAddress chains two such lookups, starting the second only after
 * the first succeeds, and merges their results into one callback. All work goes through static
 * methods; the eagerly created single instance holds no state.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import java.util.List;

import ru.yandex.yandexbus.inhouse.controller.SearchController;

public class SearchManagerUtil {
    private static SearchManagerUtil ourInstance = new SearchManagerUtil();


    public static SearchManagerUtil getInstance() {
        return ourInstance;
    }


    private SearchManagerUtil() {
    }

    /**
     * A null point sends no request, so the listener is never called. Results come back
     * asynchronously through the search session's callbacks.
     */
    public static void getAddress(final Point point, final OnSearchAddressListener onSearchAddressListener){
        if(point != null) {
            SearchManager searchManager = SearchController.getInstance().getSearchManager();
            SearchOptions searchOptions = new SearchOptions();
            // Limits the search to geographic objects and asks for one result, since only the
            // first item is read.
            searchOptions.setSearchTypes(SearchType.GEO.value);
            searchOptions.setResultPageSize(1);
            searchManager.submit(point, searchOptions, new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {

                    List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
                    // An empty result is reported as an error with a null Error.
                    if (list.size() > 0 && list.get(0) != null) {
                        String address = list.get(0).getObj().getName();
                        onSearchAddressListener.onAddressSuccess(list.get(0).getObj(), address);
                    } else {
                        onSearchAddressListener.onAddressError(null);
                    }
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error error) {
                    onSearchAddressListener.onAddressError(error);
                }
            });
        }
    }


    /**
     * Runs the lookups one after another: an error in the from lookup skips the to lookup, and any
     * error is forwarded unchanged. On success only the from GeoObject is passed on, together with
     * both address strings. If either point is null, its lookup makes no request and the combined
     * listener is never called.
     */
    public static void getFromToAddress(final Point fromPoint, final Point toPoint, final OnSearchFromToAddressListener onSearchFromToAddressListener){
        getAddress(fromPoint, new OnSearchAddressListener() {

            @Override
            public void onAddressSuccess(final GeoObject fromGeoObject, final String fromAddress) {
                getAddress(toPoint, new OnSearchAddressListener() {
                    @Override
                    public void onAddressSuccess(final GeoObject toGeoObject, final String toAddress) {
                        onSearchFromToAddressListener.onAddressSuccess(fromGeoObject, fromAddress, toAddress);
                    }

                    @Override
                    public void onAddressError(final com.yandex.runtime.Error error) {
                        onSearchFromToAddressListener.onAddressError(error);
                    }
                });
            }

            @Override
            public void onAddressError(final com.yandex.runtime.Error error) {
                onSearchFromToAddressListener.onAddressError(error);
            }
        });

    }

    public interface OnSearchAddressListener {
        public void onAddressSuccess(GeoObject geoObject, String address);
        public void onAddressError(com.yandex.runtime.Error error);
    }

    public interface OnSearchFromToAddressListener {
        public void onAddressSuccess(GeoObject geoObject, String fromAddress, String toAddress);
        public void onAddressError(com.yandex.runtime.Error error);
    }

}
