/*
 * newInstance writes the arguments and onCreate reads them back; onCreateView then wires two
 * buttons and fills a history list. The my-location button runs a one-result geo search at the
 * user's position and posts the top address on the default EventBus as a SearchAddressEvent. The
 * map button opens SearchAddressOnMapFragment over the activity's content. myLocationClicked is
 * set true by the first button and false by the second.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.transport.TransportFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.StoredRoutesAndAddressHistoryListAdapter;
import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.inhouse.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.inhouse.utils.util.AddressHistoryUtils;

/**
 * What the address search shows before anything is typed: the user's location, a pick on the map
 * and the addresses picked before. myLocationClicked tells the route screen that the address came
 * from the user's location, which it then names so.
 */
public class SearchAddressDefaultFragment extends BaseFragment {

    /**
     * Starts false; onMyLocationClick sets it true and onShowOnMapClick sets it false, so it
     * records which of the two was tapped last.
     */
    public boolean myLocationClicked = false;

    private PointType pointType;
    @Nullable
    private Point myPosition;

    public static SearchAddressDefaultFragment newInstance(PointType pointType, @Nullable Point myPosition) {
        Bundle args = new Bundle();
        args.putSerializable(SearchAddressFragment.KEY_POINT_TYPE, pointType);
        // A null position writes no coordinate keys at all, and onCreate treats a missing latitude
        // key as no position.
        if (myPosition != null) {
            args.putDouble(SearchAddressFragment.KEY_LAT_MY_POSITION, myPosition.getLatitude());
            args.putDouble(SearchAddressFragment.KEY_LON_MY_POSITION, myPosition.getLongitude());
        }
        SearchAddressDefaultFragment fragment = new SearchAddressDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read after super.onCreate, so BaseFragment's hooks run before
        // pointType and myPosition are set. The arguments must already be set, as newInstance
        // does.
        Bundle args = getArguments();
        pointType = (PointType) args.getSerializable(SearchAddressFragment.KEY_POINT_TYPE);
        // Only the latitude key is checked; the longitude is assumed to be there too, since
        // newInstance always writes both together.
        if (args.containsKey(SearchAddressFragment.KEY_LAT_MY_POSITION)) {
            myPosition = new Point(args.getDouble(SearchAddressFragment.KEY_LAT_MY_POSITION),
                    args.getDouble(SearchAddressFragment.KEY_LON_MY_POSITION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_default, container, false);
        View myLocationButton = view.findViewById(R.id.searchAddressMyLocationButton);
        // Without the user's position there is no location to offer.
        myLocationButton.setEnabled(myPosition != null);
        // onMyLocationClick uses myPosition without a null check. The disabled button is what
        // keeps it from running without a position.
        myLocationButton.setOnClickListener(v -> onMyLocationClick());
        view.findViewById(R.id.searchAddressShowOnMapButton).setOnClickListener(v -> onShowOnMapClick());

        RecyclerView historyList = view.findViewById(R.id.searchAddressHistoryList);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // rows is a list of Object: the uppercased header String first, then the history entries.
        List<Object> rows = new ArrayList<>();
        List<SearchAddressHistory> history = AddressHistoryUtils.getAddressHistory();
        // An empty history leaves the list empty, with no header row.
        if (!history.isEmpty()) {
            rows.add(getString(R.string.history_adress).toUpperCase());
            rows.addAll(history);
        }
        // A history row picked goes out as a SearchAddressEvent for this end of the route.
        historyList.setAdapter(new StoredRoutesAndAddressHistoryListAdapter(getActivity(), myPosition, rows, pointType,
                new RxRouteResolver(new RxMasstransitRouter(TransportFactory.getInstance().createMasstransitRouter()),
                        new RxPedestrianRouter(TransportFactory.getInstance().createPedestrianRouter()),
                        SearchController.getInstance().getSearchManager())));
        return view;
    }

    /**
     * The address of the user's position is the nearest one the search finds there.
     */
    private void onMyLocationClick() {
        // Set before the search starts, so it is true even when the search finds nothing or fails.
        myLocationClicked = true;
        SearchOptions options = new SearchOptions();
        // GEO with a page size of 1 asks for a single address result for the point.
        options.setSearchTypes(SearchType.GEO.value);
        options.setResultPageSize(1);
        SearchController.getInstance().getSearchManager().submit(myPosition, options, new Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                // With no result, nothing is posted, so this tap sends no event.
                if (!response.getCollection().getChildren().isEmpty()) {
                    // The first child's object becomes a history entry, which is then sent
                    // together with pointType.
                    SearchAddressHistory history = SearchAddressHistoryHelper.createHistoryEntry(
                            response.getCollection().getChildren().get(0).getObj());
                    EventBus.getDefault().post(new SearchAddressEvent(history, pointType));
                }
            }

            @Override
            public void onSearchError(com.yandex.runtime.Error error) {
            }
        });
    }

    /**
     * The pick on the map covers the whole screen and posts its address itself.
     */
    private void onShowOnMapClick() {
        myLocationClicked = false;
        // The picker reads the arguments that this screen has: the end of the route and the user's position.
        SearchAddressOnMapFragment picker = new SearchAddressOnMapFragment();
        // Bundle's copy constructor gives the picker its own bundle, so changes to the picker's
        // arguments do not reach this screen's.
        picker.setArguments(new Bundle(getArguments()));
        // Added on android.R.id.content, the activity's root content view, with no back stack
        // entry in this transaction. commit is carried out asynchronously.
        getFragmentManager().beginTransaction().add(android.R.id.content, picker).commit();
    }
}
