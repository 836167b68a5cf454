/*
 * Lets the user choose a departure and a destination for a transit route, then opens a route
 * variants screen once both points are known. Each end is filled from one of several sources:
 * fragment arguments, a reverse geocode of the user's position, EventBus events that carry a
 * chosen address, or a tapped favourite route. Each source sets the address string and the Point,
 * and most also set the matching TextView. The list under the inputs mixes synced favourite routes
 * with local address history. updateSearchHistoryList rebuilds that list in full whenever
 * favourites emit, the user signs in or connectivity returns. EventBus registration and the
 * favourites subscription exist only between onStart and onStop.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.transport.TransportFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.adapter.StoredRouteListener;
import ru.yandex.yandexbus.inhouse.adapter.StoredRoutesAndAddressHistoryListAdapter;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.fragment.builder.SearchAddressFragmentBuilder;
import ru.yandex.yandexbus.inhouse.fragment.common.MarginItemDecoration;
import ru.yandex.yandexbus.inhouse.fragment.helper.RouteColorTextWatcher;
import ru.yandex.yandexbus.inhouse.fragment.searchAddress.SearchAddressDefaultFragment;
import ru.yandex.yandexbus.inhouse.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.search.SearchManagerHolder;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.utils.analytics.Analytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsConstants;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.inhouse.utils.util.AddressHistoryUtils;

import rx.subscriptions.CompositeSubscription;

public class RouteFragment extends BaseFragment implements StoredRouteListener, SearchAddressFragment.Listener {
    public static final String simpleName = RouteFragment.class.getSimpleName();

    /**
     * Argument keys for the user's position. onCreate builds myPosition only when both the
     * latitude and the longitude keys are present.
     */
    private static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    private static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";

    private final static String KEY_LAT_MY_CAMERA_POSITION = "KEY_LAT_MY_CAMERA_POSITION";
    private final static String KEY_LON_MY_CAMERA_POSITION = "KEY_LON_MY_CAMERA_POSITION";

    /**
     * When the arguments contain this key, onCreate reads both addresses and both points from the
     * keys below instead of geocoding the position. A missing coordinate key then reads as 0.0.
     */
    private static final String KEY_FROM_BUS_ACTIVITY = "KEY_FROM_BUS_ACTIVITY";
    private static final String KEY_FROM_ADDRESS = "KEY_FROM_ADDRESS";
    private static final String KEY_TO_ADDRESS = "KEY_TO_ADDRESS";
    private static final String KEY_LAT_FROM_POINT = "KEY_LAT_FROM_POINT";
    private static final String KEY_LON_FROM_POINT = "KEY_LON_FROM_POINT";
    private static final String KEY_LAT_TO_POINT = "KEY_LAT_TO_POINT";
    private static final String KEY_LON_TO_POINT = "KEY_LON_TO_POINT";

    @BindView(R.id.searchAddressHistoryList)
    RecyclerView searchAddressHistoryList;
    @BindView(R.id.fromTextView)
    TextView fromTextView;
    @BindView(R.id.toTextView)
    TextView toTextView;
    @BindView(R.id.createRouteButton)
    Button createRouteButton;
    @BindView(R.id.not_logged_in_layout)
    protected View notLoggedInLayout;
    @BindView(R.id.nothing_found_layout)
    protected View nothingFoundLayout;

    /**
     * Both are passed to the address search fragments. cameraPosition also goes to the list
     * adapter. myPosition stays null without position arguments, and searchCurrentLocation then
     * does nothing.
     */
    private Point myPosition = null;
    private Point cameraPosition = null;

    /**
     * Holds the session returned by submit for the reverse geocode started in
     * searchCurrentLocation.
     */
    Session searchSession;

    /**
     * Shows the sign-in prompt in place of the list only when the user is signed out and has not
     * dismissed it through notNowClick. The "show_not_logged" preference defaults to true. The
     * method then reloads the list. It runs from onStart and again after sign-in or reconnection.
     */
    protected void updateLayoutVisibility() {
        boolean showNotLoggedInLayout;
        final SharedPreferences appPreferences = BusApplication.getPreferences();
        final boolean showNotLoggedInLayoutPreference = appPreferences.getBoolean("show_not_logged", true);
        showNotLoggedInLayout = !authManager.isAuthorized() && showNotLoggedInLayoutPreference;
        notLoggedInLayout.setVisibility(showNotLoggedInLayout ? View.VISIBLE : View.GONE);
        searchAddressHistoryList.setVisibility(showNotLoggedInLayout ? View.GONE : View.VISIBLE);
        loadFavouriteRoutes();
    }

    /**
     * Address text and coordinates for each end of the route. openRouteVariants needs both points
     * to be non-null and passes each address along with its point.
     */
    private String fromAddress;
    private String toAddress;
    private Point fromPoint;
    private Point toPoint;
    private AuthService authManager;
    private DataSyncManager datasyncManager;

    /**
     * Read only by onEvent(SearchAddressHistory) and never reassigned in this class, so a history
     * pick goes to the destination unless the departure is still empty.
     */
    private PointType selectedPointType = PointType.POINT_TO;
    /**
     * Holds the favourites subscriptions; it is cleared in onStop, so loadFavouriteRoutes
     * must run again after each onStart.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fetched in onAttach so that authManager and datasyncManager are set before onStart and
        // updateLayoutVisibility use them.
        BusApplication manager = BusApplication.getInstance();
        authManager = manager.getAuthService();
        datasyncManager = manager.getDataSyncManager();
    }

    private boolean fromBusActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey(KEY_LAT_MY_POSITION) && bundle.containsKey(KEY_LON_MY_POSITION)) {
            myPosition = new Point(bundle.getDouble(KEY_LAT_MY_POSITION), bundle.getDouble(KEY_LON_MY_POSITION));
        }

        if (bundle != null && bundle.containsKey(KEY_LAT_MY_CAMERA_POSITION) && bundle.containsKey(KEY_LON_MY_CAMERA_POSITION)) {
            cameraPosition = new Point(bundle.getDouble(KEY_LAT_MY_CAMERA_POSITION), bundle.getDouble(KEY_LON_MY_CAMERA_POSITION));
        }

        // Arguments with KEY_FROM_BUS_ACTIVITY carry a ready pair of ends, so no geocode is
        // needed. Otherwise the departure is filled from the user's position, when one was given.
        if (bundle != null && bundle.containsKey(KEY_FROM_BUS_ACTIVITY)) {
            fromBusActivity = bundle.getBoolean(KEY_FROM_BUS_ACTIVITY);

            fromAddress = bundle.getString(KEY_FROM_ADDRESS);
            toAddress = bundle.getString(KEY_TO_ADDRESS);

            fromPoint = new Point(bundle.getDouble(KEY_LAT_FROM_POINT), bundle.getDouble(KEY_LON_FROM_POINT));
            toPoint = new Point(bundle.getDouble(KEY_LAT_TO_POINT), bundle.getDouble(KEY_LON_TO_POINT));
        } else {
            searchCurrentLocation();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // While registered, the three onEvent overloads receive posted events. onStop unregisters
        // so that a stopped fragment gets none.
        de.greenrobot.event.EventBus.getDefault().register(this);
        updateLayoutVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        // Stops favourites emissions from rebuilding the list of a stopped fragment. onStart
        // reloads the list through updateLayoutVisibility.
        subscriptions.clear();
    }

    @OnClick(R.id.auth_button)
    public void onAuthClicked() {
        Analytics.reportAuthClicked();
        // On success the layout is refreshed, so the prompt hides and favourites load. Sign-in
        // errors are ignored and leave the screen unchanged.
        authManager.signIn(getActivity()).subscribe(this::reloadLayout, throwable -> {
        });
    }

    void reloadLayout() {
        updateLayoutVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    /**
     * Receives a posted Boolean. Only true triggers a reload; false is ignored.
     */
    public void onEvent(Boolean isConnected) {
        if (isConnected) {
            reloadLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text is set after the watchers are attached, so the initial addresses also pass
        // through them.
        fromTextView.addTextChangedListener(new RouteColorTextWatcher(fromTextView));
        toTextView.addTextChangedListener(new RouteColorTextWatcher(toTextView));
        fromTextView.setText(fromAddress);
        toTextView.setText(toAddress);

        // The button starts disabled. onResume enables it once both points are set, which also
        // covers points that arrived before the view existed.
        createRouteButton.setEnabled(false);

        searchAddressHistoryList.addItemDecoration(new MarginItemDecoration(getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));
        searchAddressHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onResume() {
        super.onResume();

        if (fromPoint != null && toPoint != null) {
            createRouteButton.setEnabled(true);
        }

    }

    /**
     * Applies an address chosen for one end: it reloads the list, then sets that end's point, text
     * and address. If the default search fragment reports that its my-location entry was used, the
     * field is relabelled as my location. The other end is cleared if it also shows that label, so
     * only one end can hold it.
     */
    public void onEvent(SearchAddressEvent item) {
        loadFavouriteRoutes();

        double lat = item.searchAddressHistory.latitude;
        double lon = item.searchAddressHistory.longitude;
        String address = item.searchAddressHistory.addressName;
        boolean isMyLocationClicked = false;

        // Looks up the default search fragment by its simple class name. When that fragment is
        // absent, the pick is treated as an ordinary address.
        SearchAddressDefaultFragment fragment = (SearchAddressDefaultFragment) getFragmentManager().findFragmentByTag(SearchAddressDefaultFragment.class.getSimpleName());
        if (fragment != null && fragment.myLocationClicked) {
            isMyLocationClicked = true;
        }

        switch (item.pointType) {
            case POINT_FROM:
                fromPoint = new Point(lat, lon);
                fromTextView.setText(address);
                fromAddress = address;
                if (isMyLocationClicked) {
                    setFromMyLocation();
                }

                break;
            case POINT_TO:
                toPoint = new Point(lat, lon);
                toTextView.setText(address);
                toAddress = address;
                if (isMyLocationClicked) {
                    setToMyLocation();
                }

                break;

            default:
                break;
        }

        createRouteButton.setEnabled(fromPoint != null && toPoint != null);

        // Hides the keyboard. The focus and window token checks avoid calling
        // hideSoftInputFromWindow when no focused window exists.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Only relabels the text; toPoint and toAddress keep the values set by the caller. If the
     * departure also reads as my location, the departure's point, address and text are all
     * cleared.
     */
    private void setToMyLocation() {
        if (toTextView != null) {
            toTextView.setText(getString(R.string.my_location));
            if (fromTextView.getText().toString().equals(getString(R.string.my_location))) {
                fromPoint = null;
                fromAddress = null;
                fromTextView.setText(null);
            }
        }
    }

    /**
     * The null check covers a geocode reply from onCreate that arrives before the views are bound.
     * The relabel is then skipped, and onViewCreated shows fromAddress instead. If the destination
     * also reads as my location, it is cleared so that only one end keeps the label.
     */
    private void setFromMyLocation() {
        if (fromTextView != null) {
            fromTextView.setText(getString(R.string.my_location));
            if (toTextView.getText().toString().equals(getString(R.string.my_location))) {
                toPoint = null;
                toAddress = null;
                toTextView.setText(null);
            }
        }
    }

    /**
     * A history entry fills the departure when the departure is the selected end or is still
     * empty; otherwise it fills the destination. Example: with the initial POINT_TO and no
     * departure, the first pick sets the departure and the second sets the destination. Later
     * picks keep replacing the destination.
     */
    public void onEvent(SearchAddressHistory item) {
        if (PointType.POINT_FROM.equals(selectedPointType) || fromAddress == null) {
            fromAddress = item.addressName;
            fromTextView.setText(fromAddress);
            fromPoint = new Point(item.latitude, item.longitude);
        } else {
            toAddress = item.addressName;
            toTextView.setText(toAddress);
            toPoint = new Point(item.latitude, item.longitude);
        }

        createRouteButton.setEnabled(fromPoint != null && toPoint != null);
    }


    private void loadFavouriteRoutes() {
        // Clearing first shows local history at once and drops favourites left from an earlier
        // load. The subscription then replaces the list when synced routes arrive.
        updateSearchHistoryList(Collections.emptyList());
        // Signed-out users get address history only.
        if (authManager.isAuthorized()) {
            SharedData<Route> favourites = datasyncManager.getSharedData(RouteQuery.create());
            // Each bookmark emission is mapped to a list of RouteModel and replaces the whole
            // adapter. The shared routes hold no database events: a closed database no longer
            // clears the list here.
            subscriptions.add(favourites.getItems()
                    .map(bookmarks -> Stream.of(bookmarks).map(FavouriteRouteHelper::toRouteModel).collect(Collectors.<RouteModel>toList()))
                    .subscribe(this::updateSearchHistoryList));
        }
    }

    /**
     * Builds one mixed list for the adapter. Each non-empty section adds an upper-cased header
     * string followed by its items, with favourites first and address history second. Example: two
     * routes and no history give [my_routes header, route, route]; both empty give an empty list.
     */
    final void updateSearchHistoryList(List<RouteModel> routesList) {
        List<Object> list = new ArrayList<>();

        if (routesList.size() > 0) {
            list.add(getResources().getString(R.string.my_routes).toUpperCase());
            list.addAll(routesList);
        }

        List<SearchAddressHistory> addressList = AddressHistoryUtils.getAddressHistory();

        if (addressList.size() > 0) {
            list.add(getResources().getString(R.string.history_adress).toUpperCase());
            list.addAll(addressList);
        }

        final SharedPreferences appPreferences = BusApplication.getPreferences();
        boolean notLoggedInVisible = !authManager.isAuthorized() && appPreferences.getBoolean("show_not_logged", true);

        // The empty placeholder shows only when both sections are empty and the sign-in prompt is
        // not displayed.
        nothingFoundLayout.setVisibility(list.size() > 0 || notLoggedInVisible ? View.GONE : View.VISIBLE);

        // Each call builds a new adapter with its own routers, so every emission replaces the
        // whole list rather than updating it in place.
        StoredRoutesAndAddressHistoryListAdapter adapter = new StoredRoutesAndAddressHistoryListAdapter(getActivity(), cameraPosition, list, null,
                new RxRouteResolver(
                        new RxMasstransitRouter(
                                TransportFactory.getInstance().createMasstransitRouter()),
                        new RxPedestrianRouter(
                                TransportFactory.getInstance().createPedestrianRouter()),
                        SearchManagerHolder.getInstance().getSearchManager()));

        // Taps on a favourite come back to onRouteClicked.
        adapter.setRouteClickListener(this);
        searchAddressHistoryList.setAdapter(adapter);
    }

    /**
     * Stores the dismissal, so updateLayoutVisibility and updateSearchHistoryList stop showing the
     * sign-in prompt on later starts.
     */
    @OnClick(R.id.thx_not_now)
    void notNowClick() {
        final SharedPreferences appPreferences = BusApplication.getPreferences();
        appPreferences.edit().putBoolean("show_not_logged", false).apply();

        notLoggedInLayout.setVisibility(View.GONE);
        searchAddressHistoryList.setVisibility(View.VISIBLE);
        loadFavouriteRoutes();
    }

    /**
     * When opened with KEY_FROM_BUS_ACTIVITY, the fragment removes itself and calls onBackPressed
     * twice; otherwise it calls onBackPressed once.
     */
    @OnClick(R.id.backButton)
    void closeWindow() {
        Activity fragmentActivity = getActivity();

        if (null != fragmentActivity) {
            if (fromBusActivity) {
                getFragmentManager().beginTransaction().remove(this).commit();
                fragmentActivity.onBackPressed();
            }
            fragmentActivity.onBackPressed();
        }

    }



    /**
     * If the field shows my location while fromAddress holds a different address, the field is
     * switched back to that address instead of opening search. Otherwise an existing search
     * fragment for this end is removed and added again, so it is placed on top.
     * executePendingTransactions finishes the removal before the add that reuses the same tag.
     */
    @OnClick(R.id.fromTextView)
    void startFromSearchAddressFragment() {
        if (fromTextView.getText() != null && getString(R.string.my_location).equals(fromTextView.getText().toString()) &&
                !getString(R.string.my_location).equals(fromAddress)) {

            fromTextView.setText(fromAddress);

        } else {
            // The tag joins the class name with the end's name, so the departure and destination
            // searches are separate fragments.
            final String SEARCH_TAG = SearchAddressFragment.class.getName() + PointType.POINT_FROM.name();
            SearchAddressFragment fragment = (SearchAddressFragment) getFragmentManager().findFragmentByTag(SEARCH_TAG);
            if (fragment == null) {
                fragment = SearchAddressFragmentBuilder.build(PointType.POINT_FROM, myPosition, cameraPosition);
            } else {
                getFragmentManager().beginTransaction().remove(fragment).commit();
                getFragmentManager().executePendingTransactions();
            }
            getFragmentManager().beginTransaction().add(R.id.routeActivityContainer, fragment, SEARCH_TAG).commitAllowingStateLoss();
            // The listener is set on both new and reused fragments, so selections from either one
            // reach this fragment.
            fragment.setListener(this);
        }
    }

    @OnClick(R.id.toTextView)
    void startToSearchAddressFragment() {
        // Unlike the departure, any my location text here is replaced by toAddress without
        // comparing the two first.
        if (toTextView.getText() != null && getString(R.string.my_location).equals(toTextView.getText().toString())) {

            toTextView.setText(toAddress);

        } else {

            final String SEARCH_TAG = SearchAddressFragment.class.getName() + PointType.POINT_TO.name();
            SearchAddressFragment fragment = (SearchAddressFragment) getFragmentManager().findFragmentByTag(SEARCH_TAG);
            if (fragment == null) {
                fragment = SearchAddressFragmentBuilder.build(PointType.POINT_TO, myPosition, cameraPosition);
            } else {
                getFragmentManager().beginTransaction().remove(fragment).commit();
                getFragmentManager().executePendingTransactions();
            }
            getFragmentManager().beginTransaction().add(R.id.routeActivityContainer, fragment, SEARCH_TAG).commitAllowingStateLoss();
            fragment.setListener(this);
        }
    }

    @OnClick(R.id.createRouteButton)
    void createRouteButtonPressed() {
        openRouteVariants(GenaAppAnalytics.RouteMakeRouteType.MANUAL);
    }

    /**
     * Adds the variants screen on top with a back-stack entry, so pressing back returns here with
     * the inputs kept. Does nothing while either point is missing. commitAllowingStateLoss lets
     * the transaction run even after state has been saved.
     */
    void openRouteVariants(GenaAppAnalytics.RouteMakeRouteType createMethod) {
        if (fromPoint == null || toPoint == null) {
            return;
        }

        getFragmentManager().beginTransaction()
                .add(R.id.routeActivityContainer, new RouteVariantsFragmentBuilder(GenaAppAnalytics.RouteStartRoutingSource.ROUTING,
                        createMethod, new RoutePoint(fromPoint, fromAddress), new RoutePoint(toPoint, toAddress)).build())
                .addToBackStack("RouteVariantsFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Swaps the text, the addresses and the points as three separate pairs. The button state needs
     * no change because the number of non-null points stays the same.
     */
    @OnClick(R.id.switchRouteButton)
    void switchRouteButton() {
        Analytics.reportSwitchRoute();
        String textInFromTextView = fromTextView.getText().toString();
        fromTextView.setText(toTextView.getText());
        toTextView.setText(textInFromTextView);

        String tmpAddress = toAddress;
        toAddress = fromAddress;
        fromAddress = tmpAddress;

        Point tmpPoint = fromPoint;
        fromPoint = toPoint;
        toPoint = tmpPoint;
    }

    /**
     * Used after a favourite tap. With both points set, it enables the button and opens variants
     * at once, marked as automatic.
     */
    private void createRouteAutomatically() {
        if (fromPoint != null && toPoint != null) {
            createRouteButton.setEnabled(true);
            openRouteVariants(GenaAppAnalytics.RouteMakeRouteType.AUTOMATIC);
        } else {
            createRouteButton.setEnabled(false);
        }
    }

    /**
     * Reverse-geocodes myPosition to fill the departure. Only geo objects are requested and the
     * page size is 1, so only the first result is used. Errors and empty replies leave the
     * departure unset. The isAdded check drops replies that arrive after the fragment has left its
     * activity, because getString in setFromMyLocation needs that activity.
     */
    public void searchCurrentLocation() {
        if (myPosition != null) {
            SearchManager searchManager = SearchManagerHolder.getInstance().getSearchManager();
            SearchOptions searchOptions = new SearchOptions();
            searchOptions.setSearchTypes(SearchType.GEO.value);
            searchOptions.setResultPageSize(1);
            searchSession = searchManager.submit(myPosition, null, searchOptions, new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {
                    if (!RouteFragment.this.isAdded()) {
                        return;
                    }

                    List<GeoObjectCollection.Item> geoObjectList = response.getCollection().getChildren();
                    if (geoObjectList.size() > 0 && geoObjectList.get(0) != null) {
                        GeoObject geoObject = geoObjectList.get(0).getObj();
                        // fromAddress keeps the geocoded name while the field shows the my
                        // location label. startFromSearchAddressFragment relies on this difference
                        // to restore the name.
                        fromAddress = geoObject.getName();

                        setFromMyLocation();

                        // Coordinates come from the first geometry of the result.
                        double lat = geoObject.getGeometry().get(0).getPoint().getLatitude();
                        double lon = geoObject.getGeometry().get(0).getPoint().getLongitude();
                        fromPoint = new Point(lat, lon);
                        Analytics.reportRoutePoint(fromPoint, AnalyticsConstants.PointSource.USER_LOCATION);
                    }
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error searchError) {
                }

            });
        }
    }

    /**
     * Fills both ends from a favourite route and reports each point with the bookmark source, then
     * opens variants automatically.
     */
    @Override
    public void onRouteClicked(RouteModel model) {
        Analytics.reportRoutePoint(model.getDeparture().getPoint(), AnalyticsConstants.PointSource.BOOKMARK);
        Analytics.reportRoutePoint(model.getDestination().getPoint(), AnalyticsConstants.PointSource.BOOKMARK);

        fromAddress = model.getDeparture().getAddress();
        fromTextView.setText(fromAddress);
        fromPoint = model.getDeparture().getPoint();


        toAddress = model.getDestination().getAddress();
        toTextView.setText(toAddress);
        toPoint = model.getDestination().getPoint();

        createRouteAutomatically();
    }

}
