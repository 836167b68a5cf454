/*
 * Places one marker where the user tapped on the map and can reverse-geocode that point into an
 * address for the owning fragment. setSelectedPoint cancels the last stored search session,
 * creates or moves the single placemark, picks its icon from the fragment's point type and may
 * call searchSelectedAddress. That method updates the fragment's progress, error and ready-button
 * state, submits a one-result GEO search for the point on the UI thread, and stores the session so
 * dispose or the next selection can cancel it. On success the fragment gets a GeoObject with the
 * found name and details but the tapped point as its geometry.
 */
package ru.yandex.yandexbus.inhouse.utils.helper;

import android.app.Activity;
import android.graphics.PointF;

import com.annimon.stream.Optional;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.fragment.searchAddress.SearchAddressOnMapFragment;

public class SearchAddressTapOnMapHelper {

    private Map map;

    private Activity activity;

    /**
     * The listener reads this field when the response arrives, not when the request is submitted.
     */
    private Point selectedPoint;
    /**
     * Created on the first selection and then only moved, so this helper keeps a single tap marker
     * on the map.
     */
    private PlacemarkMapObject searchAddressPlacemark;

    private SearchAddressOnMapFragment searchAddressOnMapFragment;
    private final ImageProvider imageProviderBalloonHighlighted;
    private final ImageProvider imageProviderElementsDroppinA;
    private final ImageProvider imageProviderElementsDroppinB;

    /**
     * Empty until the first search is submitted; afterwards holds only the most recent session.
     */
    private Optional<Session> sessionOptional = Optional.empty();

    public SearchAddressTapOnMapHelper(Activity activity, SearchAddressOnMapFragment searchAddressOnMapFragment, Map map) {

        this.map = map;
        this.activity = activity;
        this.searchAddressOnMapFragment = searchAddressOnMapFragment;

        imageProviderBalloonHighlighted = ImageProvider.fromResource(activity, R.drawable.map_marker_balloon_highlighted);
        imageProviderElementsDroppinA = ImageProvider.fromResource(activity, R.drawable.map_elements_droppin_a);
        imageProviderElementsDroppinB = ImageProvider.fromResource(activity, R.drawable.map_elements_droppin_b);
    }

    public void setSelectedPoint(Point point, boolean search) {
        selectedPoint = point;
        // Cancelling before the marker moves stops the request for the previous point from
        // delivering an address for the new one.
        dispose();
        if (searchAddressPlacemark == null) {
            searchAddressPlacemark = map.getMapObjects().addPlacemark(point);
        } else {
            searchAddressPlacemark.setGeometry(point);
        }

        // Default for any point type other than POINT_FROM and POINT_TO.
        ImageProvider drawableImageProvider = imageProviderBalloonHighlighted;

        switch (searchAddressOnMapFragment.getPointType()) {
            case POINT_FROM:
                drawableImageProvider = imageProviderElementsDroppinA;
                break;
            case POINT_TO:
                drawableImageProvider = imageProviderElementsDroppinB;
                break;
        }
        setIconOnPlacemark(searchAddressPlacemark, drawableImageProvider);

        // With search false only the marker moves and the fragment's address is left unchanged.
        if (search) {
            searchSelectedAddress();
        }
    }

    public void dispose() {
        sessionOptional.ifPresent(Session::cancel);
    }

    /**
     * Does nothing when the selected point is null. The ready button is disabled until a result
     * with at least one item arrives.
     */
    private void searchSelectedAddress() {
        if (selectedPoint != null) {
            searchAddressOnMapFragment.clearSearchError();
            searchAddressOnMapFragment.setVisibleProgress(true);
            searchAddressOnMapFragment.setEnabledReadyButton(false);

            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(() -> {
                SearchManager searchManager = SearchController.getInstance().getSearchManager();

                SearchOptions searchOptions = new SearchOptions();

                searchOptions.setSearchTypes(SearchType.GEO.value);
                searchOptions.setOrigin("mobile-transport-geocode-text");
                // Only the first result is used, so one item per page is enough.
                searchOptions.setResultPageSize(1);

                Session session = searchManager.submit(
                        selectedPoint,
                        null,
                        searchOptions,
                        new Session.SearchListener() {
                            @Override
                            public void onSearchResponse(Response response) {
                                List<GeoObjectCollection.Item> childrenList = response.getCollection().getChildren();

                                // With zero results, progress is hidden, the ready button stays
                                // disabled and the search error is shown.
                                if (childrenList.size() > 0 && childrenList.get(0) != null) {
                                    GeoObjectCollection.Item first = childrenList.get(0);
                                    if (first != null) {
                                        GeoObject geoObject = first.getObj();
                                        List<Geometry> geometry = new ArrayList<>();
                                        // The found object's name, description, attribution,
                                        // metadata and aref are kept, but its geometry is replaced
                                        // by the tapped point so the address sits exactly where
                                        // the user tapped.
                                        geometry.add(Geometry.fromPoint(selectedPoint));
                                        searchAddressOnMapFragment.setSearchAddress(
                                                new GeoObject(
                                                        geoObject.getName(),
                                                        geoObject.getDescriptionText(),
                                                        geometry,
                                                        null,
                                                        geoObject.getAttributionMap(),
                                                        geoObject.getMetadataContainer(),
                                                        geoObject.getAref())
                                        );
                                    }

                                    searchAddressOnMapFragment.setEnabledReadyButton(true);
                                } else {
                                    searchAddressOnMapFragment.setVisibleProgress(false);
                                    searchAddressOnMapFragment.showSearchError();
                                }
                            }

                            @Override
                            public void onSearchError(com.yandex.runtime.Error error) {
                                searchAddressOnMapFragment.setVisibleProgress(false);
                                searchAddressOnMapFragment.showSearchError();
                            }
                        }
                );

                sessionOptional = Optional.of(session);
            });
        }
    }

    private void setIconOnPlacemark(PlacemarkMapObject placemark, ImageProvider imageProvider) {
        // Anchor (0.5, 1) puts the bottom centre of the icon on the point, so the pin's tip marks
        // the location.
        placemark.setIcon(imageProvider, new PointF(0.5f, 1f));
    }

}
