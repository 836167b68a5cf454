/*
 * Holds one MapKit SearchManager for the app and offers reverse geocoding: a point becomes the
 * name of its top GEO result, and a pair of points becomes two names through chained requests. The
 * manager is created by the private constructor when the static instance is built at class
 * initialization. getSearchManager creates one again only if the field is still null, and
 * RouteUtil takes the manager from there too.
 */
package ru.yandex.yandexbus.utils.util;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.runtime.Error;

import java.util.List;

public class SearchManagerUtil {

    /**
     * Static and shared by every caller of getSearchManager and getAddress.
     */
    private static SearchManager searchManager;
    /**
     * Built at class initialization. Calling the static getSearchManager first therefore runs this
     * constructor before its null check.
     */
    private static SearchManagerUtil ourInstance = new SearchManagerUtil();

    /**
     * onAddressError receives null when the search succeeded but returned no usable item.
     */
    public interface OnSearchAddressListener {
        public void onAddressSuccess(GeoObject geoObject, String address);
        public void onAddressError(Error error);
    }
    /**
     * Delivers the GeoObject of the from point only, together with both address names.
     */
    public interface OnSearchFromToAddressListener {
        public void onAddressSuccess(GeoObject geoObject, String fromAddress, String toAddress);
        public void onAddressError(Error error);
    }

    public static SearchManagerUtil getInstance() {
        return ourInstance;
    }

    private SearchManagerUtil() {
        searchManager = MapKitFactory.getInstance().createSearchManager();
    }

    public static SearchManager getSearchManager() {
        if (searchManager == null) {
            searchManager = MapKitFactory.getInstance().createSearchManager();
        }
        return searchManager;
    }

    // Get an address for coordinates
    public static void getAddress(Point point, final OnSearchAddressListener onSearchAddressListener) {
        // Requests GEO results with page size 1 and passes on the first item and its name. An
        // empty result goes to onAddressError(null), so listeners must accept a null error.
        final SearchManager searchManager = getSearchManager();
        SearchOptions searchOptions = new SearchOptions();
        searchOptions.setSearchTypes(SearchType.GEO.value);
        searchOptions.setResultPageSize(1);
        searchManager.submit(point, searchOptions, new Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
                if (list.size() > 0 && list.get(0) != null) {
                    String address = list.get(0).getObj().getName();
                    onSearchAddressListener.onAddressSuccess(list.get(0).getObj(), address);
                } else {
                    onSearchAddressListener.onAddressError(null);
                }
            }

            @Override
            public void onSearchError(Error error) {
                onSearchAddressListener.onAddressError(error);
            }
        });
    }

    /**
     * The to search starts only after the from search succeeds, and a failure of either goes to
     * onAddressError. If the from point fails, no second request is made. The to GeoObject is not
     * passed on.
     */
    public static void getFromToAddress(final Point fromPoint, final Point toPoint, final OnSearchFromToAddressListener onSearchFromToAddressListener) {
        getAddress(
                fromPoint,
                new OnSearchAddressListener() {
                    @Override
                    public void onAddressSuccess(final GeoObject fromGeoObject, final String fromAddress) {
                        getAddress(
                                toPoint,
                                new OnSearchAddressListener() {
                                    @Override
                                    public void onAddressSuccess(GeoObject toGeoObject, String toAddress) {
                                        onSearchFromToAddressListener.onAddressSuccess(fromGeoObject, fromAddress, toAddress);
                                    }

                                    @Override
                                    public void onAddressError(Error error) {
                                        onSearchFromToAddressListener.onAddressError(error);
                                    }
                                });
                    }

                    @Override
                    public void onAddressError(Error error) {
                        onSearchFromToAddressListener.onAddressError(error);
                    }
                }
        );
    }
}
