/*
 * Runs address picking on a map for one SearchAddressOnMapFragment. showTapOnMapFragment adds the
 * bottom panel as a child fragment, setSelectedPoint moves a single placemark and may start a
 * reverse geocode, and the panel's callbacks come back here. A geocode needs both a point and a
 * created panel, so it is started by whichever of setSelectedPoint and onViewCreated happens last.
 * Only one search session is kept, and each new point cancels the previous one, so only the latest
 * point's answer is awaited. Closing cancels the search and removes the outer fragment through the
 * activity's fragment manager.
 */
package ru.yandex.yandexbus.utils.helper;

import android.app.Activity;
import android.graphics.PointF;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.runtime.image.ImageProvider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressOnMapFragment;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressTapOnMapFragment;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;

/**
 * Picking an address on the map: one pin at the chosen point, reverse geocoded into the panel at
 * the map's bottom. Ready posts the address for the route's end and closes the map, Cancel only
 * closes it.
 */
public class SearchAddressTapOnMapHelper implements SearchAddressTapOnMapFragment.OnAddressTapOnMapFragmentListener,
        SearchAddressTapOnMapFragment.OnViewCreatedListener {

    private final Activity activity;
    private final SearchAddressOnMapFragment searchAddressOnMapFragment;
    private final Map map;
    /**
     * The three pin images are loaded once: the highlighted balloon is the fallback, and A and B
     * mark the start and end points.
     */
    private final ImageProvider imageProviderBalloonHighlighted;
    private final ImageProvider imageProviderElementsDroppinA;
    private final ImageProvider imageProviderElementsDroppinB;

    private SearchAddressTapOnMapFragment searchAddressTapOnMapFragment;
    /**
     * This is set once by onViewCreated; until then searchSelectedAddress returns early and the
     * chosen point waits.
     */
    private boolean panelCreated = false;
    private Point selectedPoint;
    /**
     * The placemark is created for the first point and only moved after that, so this helper never
     * puts more than one pin on the map.
     */
    private PlacemarkMapObject searchAddressPlacemark;
    /**
     * The running reverse geocode, or null; it is replaced on each new search.
     */
    private Session session;

    public SearchAddressTapOnMapHelper(Activity activity, SearchAddressOnMapFragment searchAddressOnMapFragment, Map map) {
        this.activity = activity;
        this.searchAddressOnMapFragment = searchAddressOnMapFragment;
        this.map = map;
        imageProviderBalloonHighlighted = ImageProvider.fromResource(activity, R.drawable.map_marker_balloon_highlighted);
        imageProviderElementsDroppinA = ImageProvider.fromResource(activity, R.drawable.map_elements_droppin_a);
        imageProviderElementsDroppinB = ImageProvider.fromResource(activity, R.drawable.map_elements_droppin_b);
    }

    public void showTapOnMapFragment() {
        // The panel gets the same point type as the outer fragment, which the pin icon and the
        // posted event also read.
        searchAddressTapOnMapFragment = SearchAddressTapOnMapFragment.newInstance(searchAddressOnMapFragment.getPointType());
        searchAddressTapOnMapFragment.setOnViewCreatedListener(this);
        searchAddressTapOnMapFragment.setOnAddressTapOnMapFragmentListener(this);
        // The panel is a child of the outer fragment, so removing that fragment removes the panel
        // with it.
        searchAddressOnMapFragment.getChildFragmentManager().beginTransaction()
                .add(R.id.bottomFrameLayout, searchAddressTapOnMapFragment)
                .commit();
    }

    /**
     * Moves the pin; search asks for the address too (while the map still moves it doesn't).
     */
    public void setSelectedPoint(Point point, boolean search) {
        selectedPoint = point;
        // The old search is cancelled even when no new search follows, so no answer for an older
        // point is awaited while the pin keeps moving.
        if (session != null) {
            session.cancel();
            session = null;
        }
        if (searchAddressPlacemark == null) {
            searchAddressPlacemark = map.getMapObjects().addPlacemark(point);
        } else {
            searchAddressPlacemark.setGeometry(point);
        }
        ImageProvider icon = imageProviderBalloonHighlighted;
        // Any point type other than the two ends keeps the highlighted balloon, and calling equals
        // on the constant also copes with a null type.
        if (SearchAddressFragment.PointType.POINT_FROM.equals(searchAddressOnMapFragment.getPointType())) {
            icon = imageProviderElementsDroppinA;
        } else if (SearchAddressFragment.PointType.POINT_TO.equals(searchAddressOnMapFragment.getPointType())) {
            icon = imageProviderElementsDroppinB;
        }
        // The pin's tip, its bottom centre, stands on the point.
        searchAddressPlacemark.setIcon(icon, new PointF(0.5f, 1f));
        if (search) {
            searchSelectedAddress();
        }
    }

    /**
     * Needs the panel's views: before they exist the search waits for onViewCreated.
     */
    private void searchSelectedAddress() {
        // A missing point is the other early exit, since onViewCreated may arrive before any point
        // has been chosen.
        if (selectedPoint == null || !panelCreated) {
            return;
        }
        // The panel goes into its busy state first: the old error is cleared, progress is shown,
        // and Ready is disabled until a usable address arrives.
        searchAddressTapOnMapFragment.clearCearchError();
        searchAddressTapOnMapFragment.setVisibleProgress(true);
        searchAddressTapOnMapFragment.setEnabledReadyButton(false);

        // The point is copied to a final local so the callback builds its geometry from the point
        // this search was for, even if selectedPoint changes in the meantime.
        final Point point = selectedPoint;
        final SearchOptions searchOptions = new SearchOptions();
        // Only geographic results are asked for, one per page, and the first item is taken as the
        // address.
        searchOptions.setSearchTypes(SearchType.GEO.value);
        searchOptions.setResultPageSize(1);
        session = SearchManagerUtil.getSearchManager().submit(point, searchOptions, new Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                final List<GeoObjectCollection.Item> items = response.getCollection().getChildren();
                GeoObject result = null;
                // An empty answer or a null first object leaves result null, so the panel gets no
                // address and Ready stays disabled.
                if (!items.isEmpty() && items.get(0).getObj() != null) {
                    final GeoObject found = items.get(0).getObj();
                    // The address is the geocoder's, the place the very point that was chosen.
                    final List<Geometry> geometry = new ArrayList<>();
                    geometry.add(Geometry.fromPoint(point));
                    result = new GeoObject(found.getName(), found.getDescriptionText(), geometry, null,
                            found.getAttributionMap(), found.getMetadataContainer(), found.getAref());
                }
                searchAddressTapOnMapFragment.setSearchAddress(result);
                // Ready is enabled only when a usable address has been built.
                searchAddressTapOnMapFragment.setEnabledReadyButton(result != null);
            }

            @Override
            public void onSearchError(com.yandex.runtime.Error error) {
                // On an error the panel gets no address, and Ready stays disabled as it was set
                // before the search.
                searchAddressTapOnMapFragment.setSearchAddress(null);
            }
        });
    }

    @Override
    public void onViewCreated() {
        // Marks the panel as ready and starts the search for any point chosen before the panel
        // existed.
        panelCreated = true;
        searchSelectedAddress();
    }

    @Override
    public void onSelectedGeoObject(GeoObject geoObject) {
        // A null object posts nothing but still closes the map.
        if (geoObject != null) {
            // The event carries a history entry stamped with the current time, together with the
            // outer fragment's point type.
            EventBus.getDefault().post(new SearchAddressEvent(
                    SearchAddressHistoryHelper.createSearchAddressHistory(geoObject),
                    searchAddressOnMapFragment.getPointType()));
        }
        onClose();
    }

    @Override
    public void onClose() {
        if (session != null) {
            session.cancel();
        }
        // The outer fragment is removed through the activity's fragment manager, which takes the
        // panel, its child, along with it.
        activity.getFragmentManager().beginTransaction().remove(searchAddressOnMapFragment).commit();
    }
}
