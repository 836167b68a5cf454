/*
 * Runs the route-planning screen where the user chooses a departure end A and a destination end B,
 * then opens RouteVariantsFragment for them. The two ends live in fromPoint/fromAddress and
 * toPoint/toAddress. They are filled from creation arguments, from a reverse-geocode search of the
 * user's location, and from EventBus events for a picked search address, a tapped history address
 * or a stored route. pointType records which end is highlighted and is shared with the history
 * list's adapter, so a tap fills that end. Events arrive only between onResume and onPause, and
 * the views bound in onCreateView must exist before onViewCreated reads them.
 */
package ru.yandex.yandexbus.fragment.route;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressDefaultFragment;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RouteFragment extends Fragment implements SearchAddressFragment.OnAddressSelected
{
    public final static String TAG = RouteFragment.class.getSimpleName();
    /**
     * Only this many bookmarked routes are listed; when the database holds more, showSearchHistory
     * appends an Integer marker after them.
     */
    public static final int STORED_ROUTES_LIMIT = 2;
    /**
     * Caps the address-history section of the list at this many entries.
     */
    public static final int STORED_ADDRESSES_LIMIT = 10;

    /**
     * All view fields below are set by ButterKnife.inject in onCreateView and are null before it.
     */
    @InjectView(R.id.searchAddressHistoryList)
    RecyclerView searchAddressHistoryList;
    @InjectView(R.id.fromAddressButton)
    LinearLayout fromAddressButton;
    @InjectView(R.id.toAddressButton)
    LinearLayout toAddressButton;
    @InjectView(R.id.fromTextView)
    TextView fromTextView;
    @InjectView(R.id.toTextView)
    TextView toTextView;
    @InjectView(R.id.fromImageView)
    ImageView fromImageView;
    @InjectView(R.id.toImageView)
    ImageView toImageView;
    @InjectView(R.id.switchRouteButton)
    ImageButton switchRouteButton;
    @InjectView(R.id.createRouteButton)
    Button createRouteButton;

    /**
     * Stays null when newInstance got no location; then searchMyLocationAddress searches nothing
     * and the adapter receives null.
     */
    private Point myLocation = null;
    /**
     * Each address holds the real name of its end even while the text view shows the "my location"
     * label; startFromSearchAddressFragment and startToSearchAddressFragment copy it back into the
     * view.
     */
    private String fromAddress;
    private String toAddress;
    /**
     * Null until the end is chosen; the create-route button is enabled and a route is built only
     * when both points are non-null.
     */
    private Point fromPoint;
    private Point toPoint;
    /**
     * Read from arguments; when true, closeWindow removes this fragment and presses back twice
     * instead of once.
     */
    private boolean fromBusActivity;

    /**
     * This decides which end a tapped history address fills. setActiveFromButton and
     * setActiveToButton set it when called with isActive true, so it follows the highlighted end.
     */
    private SearchAddressFragment.PointType pointType = SearchAddressFragment.PointType.POINT_TO;

    /**
     * The reverse-geocode search started by searchMyLocationAddress; onDestroyView cancels it
     * because its listener writes to this fragment's views.
     */
    Session session;

    /**
     * Stores the location as two doubles only when it is non-null; onViewCreated rebuilds
     * myLocation only if both keys are present.
     */
    public static RouteFragment newInstance(final Point myLocation)
    {
        RouteFragment routeFragment = new RouteFragment();
        Bundle bundle = new Bundle();
        if(myLocation != null)
        {
            bundle.putDouble("KEY_LAT_MY_POSITION", myLocation.getLatitude());
            bundle.putDouble("KEY_LON_MY_POSITION", myLocation.getLongitude());
        }
        routeFragment.setArguments(bundle);
        return routeFragment;
    }

    /**
     * fromPoint and toPoint are dereferenced here, so both must be non-null. Putting
     * KEY_FROM_BUS_ACTIVITY, even as false, is what makes onViewCreated take its prefilled branch.
     */
    public static RouteFragment newInstance(final Point fromPoint, final Point toPoint, final String fromAddress, final String toAddress, final Point myLocation, final boolean fromBusActivity)
    {
        RouteFragment routeFragment = newInstance(myLocation);
        Bundle bundle = routeFragment.getArguments();
        bundle.putDouble("KEY_LAT_FROM_POINT", fromPoint.getLatitude());
        bundle.putDouble("KEY_LON_FROM_POINT", fromPoint.getLongitude());
        bundle.putDouble("KEY_LAT_TO_POINT", toPoint.getLatitude());
        bundle.putDouble("KEY_LON_TO_POINT", toPoint.getLongitude());
        bundle.putString("KEY_FROM_ADDRESS", fromAddress);
        bundle.putString("KEY_TO_ADDRESS", toAddress);
        bundle.putBoolean("KEY_FROM_BUS_ACTIVITY", fromBusActivity);
        return routeFragment;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // EventBus delivers to the onEvent methods below only while this fragment is registered,
        // so events posted while it is paused are not applied to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        // session is null if no location search was started.
        if (session != null)
        {
            session.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_route, container, false);
        // Fills the @InjectView fields; onViewCreated relies on them being set first.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("KEY_LAT_MY_POSITION") && bundle.containsKey("KEY_LON_MY_POSITION"))
        {
            myLocation = new Point(bundle.getDouble("KEY_LAT_MY_POSITION"), bundle.getDouble("KEY_LON_MY_POSITION"));
        }

        // Prefilled branch: both ends come straight from arguments and the location search is
        // skipped. pointType keeps its POINT_TO default with no highlight change.
        if(bundle != null && bundle.containsKey("KEY_FROM_BUS_ACTIVITY"))
        {
            fromBusActivity = bundle.getBoolean("KEY_FROM_BUS_ACTIVITY");
            fromAddress = bundle.getString("KEY_FROM_ADDRESS");
            toAddress = bundle.getString("KEY_TO_ADDRESS");
            fromPoint = new Point(bundle.getDouble("KEY_LAT_FROM_POINT"), bundle.getDouble("KEY_LON_FROM_POINT"));
            toPoint = new Point(bundle.getDouble("KEY_LAT_TO_POINT"), bundle.getDouble("KEY_LON_TO_POINT"));
            fromTextView.setText(fromAddress);
            toTextView.setText(toAddress);
        }
        else
        {
            // A is activated, so pointType ends up as POINT_FROM.
            setActiveFromButton(true);
            setActiveToButton(false);
            // Starts the asynchronous reverse geocode; on success it fills A with the "my
            // location" label and moves the highlight to B.
            searchMyLocationAddress();
        }

        // The spacing comes from one dimension; SpacesItemDecoration multiplies it per row kind.
        searchAddressHistoryList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));
        searchAddressHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These touch listeners only change the text backgrounds and return false, so the click
        // handlers bound in onCreateView still fire.
        fromAddressButton.setOnTouchListener(new OnAddressButtonTouchListener(fromTextView));
        toAddressButton.setOnTouchListener(new OnAddressButtonTouchListener(toTextView));
        // The adapter is created here with the current pointType; setPointType calls made earlier
        // in this method found no adapter and only set the field.
        showSearchHistory();
    }

    /**
     * Applies an address picked for the end named by event.pointType. The history list is rebuilt
     * first so the new entry appears. Then the filled end is stored, the highlight moves to the
     * other end, the create button is refreshed and the soft keyboard is hidden.
     */
    public void onEvent(SearchAddressEvent event)
    {
        showSearchHistory();
        double latitude = event.searchAddressHistory.latitude;
        double longitude = event.searchAddressHistory.longitude;
        String address = event.searchAddressHistory.addressName;

        boolean isMylocationClicked = false;
        // When the default search fragment reports isMyLocation, the filled end shows the "my
        // location" label while its address field keeps the real name.
        SearchAddressDefaultFragment searchAddressDefaultFragment = (SearchAddressDefaultFragment) getFragmentManager().findFragmentByTag(SearchAddressDefaultFragment.class.getSimpleName());
        if (searchAddressDefaultFragment != null && searchAddressDefaultFragment.isMyLocation)
        {
            isMylocationClicked = true;
        }

        switch(event.pointType)
        {
            case POINT_FROM:
                fromPoint = new Point(latitude, longitude);
                fromTextView.setText(address);
                fromAddress = address;
                setActiveFromButton(false);
                setActiveToButton(true);
                // This runs after setActiveFromButton, which chose the background from the address
                // text, so setFromSearchFieldText sets the highlighted background itself.
                if(isMylocationClicked == true)
                {
                    setFromSearchFieldText();
                }
                break;
            case POINT_TO:
                toPoint = new Point(latitude, longitude);
                toTextView.setText(address);
                toAddress = address;
                setActiveFromButton(true);
                setActiveToButton(false);
                if(isMylocationClicked == true)
                {
                    setToSearchFieldText();
                }
                break;
        }
        // Only enables or greys the button; unlike checkCreateRouteButton it never starts a route.
        checkCreateManualRouteButton();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a focused view with a window token exists, since
        // getCurrentFocus can return null.
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
        {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Shows the label with the highlighted background, the same look setActiveToButton gives that
     * label.
     */
    private void setToSearchFieldText()
    {
        toTextView.setText(getString(R.string.my_location));
        toTextView.setBackgroundResource(R.drawable.route_fragment_button_background);
    }

    private void setFromSearchFieldText()
    {
        fromTextView.setText(getString(R.string.my_location));
        fromTextView.setBackgroundResource(R.drawable.route_fragment_button_background);
    }

    /**
     * Fills whichever end pointType names, not one carried by the event. Example: with pointType
     * POINT_FROM, the entry fills A and setActiveToButton(true) switches pointType to POINT_TO, so
     * the next tapped entry fills B.
     */
    public void onEvent(SearchAddressHistory searchAddressHistory)
    {
        if (SearchAddressFragment.PointType.POINT_FROM.equals(pointType))
        {
            fromAddress = searchAddressHistory.addressName;
            fromTextView.setText(fromAddress);
            fromPoint = new Point(searchAddressHistory.latitude, searchAddressHistory.longitude);
            setActiveFromButton(false);
            setActiveToButton(true);
        }
        else
        {
            toAddress = searchAddressHistory.addressName;
            toTextView.setText(toAddress);
            toPoint = new Point(searchAddressHistory.latitude, searchAddressHistory.longitude);
            setActiveFromButton(true);
            setActiveToButton(false);
        }
        // Enables the button when both ends are set but does not start a route.
        checkRouteButton();
    }

    /**
     * Fills both ends from a stored route and builds the route at once, without changing the
     * highlight.
     */
    public void onEvent(StoredRoute storedRoute)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("point", "A");
        params.put("source", "bookmark");
        LoggingMetricaWrapper.reportEvent("route.select-point", params);

        // The same map is reused, so the second report carries point B with source still bookmark.
        params.put("point", "B");
        LoggingMetricaWrapper.reportEvent("route.select-point", params);

        fromAddress = storedRoute.departureAddress;
        fromTextView.setText(fromAddress);
        fromPoint = new Point(storedRoute.departureLatitude, storedRoute.departureLongitude);

        toAddress = storedRoute.destinationAddress;
        toTextView.setText(toAddress);
        toPoint = new Point(storedRoute.destinationLatitude, storedRoute.destinationLongitude);
        // Both points were just built from doubles and are non-null, so createRoute always adds
        // the variants screen here.
        createRouteAutomatically();
    }

    /**
     * Rebuilds the list as one mixed sequence: a header string, up to two StoredRoute items and an
     * Integer 0 marker when more routes exist, then a second header and up to ten
     * SearchAddressHistory items. Example: 5 stored routes and 3 history entries give header, two
     * routes, 0, header and three entries, eight elements in all. A section with no items gets no
     * header.
     */
    private void showSearchHistory()
    {
        List<Object> elements = new ArrayList<>();

        List<StoredRoute> storedRoutes = SQLUtil.findStoredRoutesWithLimit(STORED_ROUTES_LIMIT);
        if (storedRoutes.size() > 0)
        {
            elements.add(getResources().getString(R.string.boolmarks_1).toUpperCase());
            elements.addAll(storedRoutes);
            if (SQLUtil.getStoredRoutesCount() > STORED_ROUTES_LIMIT)
            {
                elements.add(new Integer(0));
            }
        }

        List<SearchAddressHistory> searchAddressHistories = SQLUtil.selectSearchAddressHistoryWithLimit(STORED_ADDRESSES_LIMIT);
        if (searchAddressHistories.size() > 0)
        {
            elements.add(getResources().getString(R.string.history_adress).toUpperCase());
            elements.addAll(searchAddressHistories);
        }

        // A new adapter replaces the old one on every call and captures myLocation and the current
        // pointType.
        StoredRoutesAndAddressHistoryListAdapter adapter = new StoredRoutesAndAddressHistoryListAdapter(getActivity(), myLocation, elements, pointType);
        searchAddressHistoryList.setAdapter(adapter);
    }

    /**
     * With fromBusActivity set, the fragment is removed and back is pressed twice in total;
     * otherwise back is pressed once. Nothing happens when the fragment has no activity.
     */
    @OnClick(R.id.backButton)
    void closeWindow()
    {
        Activity activity = getActivity();
        if(activity != null)
        {
            if(fromBusActivity)
            {
                getFragmentManager().beginTransaction().remove(this).commit();
                activity.onBackPressed();
            }
            activity.onBackPressed();
        }
    }

    /**
     * If A shows the "my location" label, the tap only swaps in the real address and hands the
     * highlight to B; otherwise it opens the address search for A.
     */
    @OnClick(R.id.fromAddressButton)
    void startFromSearchAddressFragment()
    {
        if(fromTextView.getText().equals(getString(R.string.my_location)))
        {
            fromTextView.setText(fromAddress);
            setActiveFromButton(false);
            setActiveToButton(true);
        }
        else
        {
            // The last argument tells the search screen whether B currently shows the "my
            // location" label.
            SearchAddressFragment searchAddressFragment = SearchAddressFragment.newInstance(SearchAddressFragment.PointType.POINT_FROM, myLocation, toTextView.getText().equals(getString(R.string.my_location)));
            // The search fragment is added over routeActivityContainer without a back-stack entry,
            // and this fragment then registers as its address listener.
            getFragmentManager().beginTransaction().add(R.id.routeActivityContainer, searchAddressFragment).commit();
            searchAddressFragment.setOnAddressSelected(this);
        }
    }

    @OnClick(R.id.toAddressButton)
    void startToSearchAddressFragment()
    {
        if(toTextView.getText().equals(getString(R.string.my_location)))
        {
            toTextView.setText(toAddress);
            setActiveToButton(false);
            setActiveFromButton(true);
        }
        else
        {
            SearchAddressFragment searchAddressFragment = SearchAddressFragment.newInstance(SearchAddressFragment.PointType.POINT_TO, myLocation, fromTextView.getText().equals(getString(R.string.my_location)));
            getFragmentManager().beginTransaction().add(R.id.routeActivityContainer, searchAddressFragment).commit();
            searchAddressFragment.setOnAddressSelected(this);
        }
    }

    @OnClick(R.id.createRouteButton)
    void createRouteButtonPressed()
    {
        createRoute("manual");
    }

    void createRouteAutomatically()
    {
        createRoute("automatic");
    }

    /**
     * buildType, manual or automatic, is passed to RouteVariantsFragment, and nothing happens
     * while either point is null. The variants screen is added on the back stack under its TAG, so
     * back returns to this screen.
     */
    void createRoute(String buildType)
    {
        if(fromPoint != null && toPoint != null)
        {
            getFragmentManager().beginTransaction().add(R.id.routeActivityContainer, RouteVariantsFragment.newInstance(
                        fromPoint, toPoint, fromAddress, toAddress, buildType)).addToBackStack(RouteVariantsFragment.TAG).commit();
        }
    }

    @OnClick(R.id.switchRouteButton)
    void switchRouteButton()
    {
        LoggingMetricaWrapper.reportEvent("route.switch-route-points");
        String temp = fromTextView.getText().toString();
        // A null address means that end was never filled, so the other side gets its placeholder
        // string instead of copied text. Example: A holds X and B is empty, so A becomes the from
        // placeholder and B becomes X, read from temp, which was captured before A was
        // overwritten.
        fromTextView.setText(toAddress == null ? getString(R.string.from) : toTextView.getText());
        toTextView.setText(fromAddress == null ? getString(R.string.where) : temp);

        String selectedToAddress = toAddress;
        toAddress = fromAddress;
        fromAddress = selectedToAddress;

        // The highlight moves too: if A was active, B becomes active, and the reverse.
        if (SearchAddressFragment.PointType.POINT_FROM.equals(pointType))
        {
            setActiveFromButton(false);
            setActiveToButton(true);
        }
        else
        {
            setActiveToButton(false);
            setActiveFromButton(true);
        }
        // Swapping the points keeps the pair's null state, so the create button's enabled state
        // still holds.
        Point point = fromPoint;
        fromPoint = toPoint;
        toPoint = point;
    }

    private void checkCreateManualRouteButton()
    {
        if(fromPoint != null && toPoint != null)
        {
            createRouteButton.setEnabled(true);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_blue_text_color));
        }
        else
        {
            createRouteButton.setEnabled(false);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_text_color_gray));
        }
    }

    private void checkRouteButton()
    {
        if(fromPoint != null && toPoint != null)
        {
            createRouteButton.setEnabled(true);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_blue_text_color));
        }
        else
        {
            createRouteButton.setEnabled(false);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_text_color_gray));
        }
    }

    /**
     * Same button update as checkCreateManualRouteButton, plus building the route at once when
     * both ends are set; the location search uses it so a route starts by itself if B was already
     * filled.
     */
    private void checkCreateRouteButton()
    {
        if(fromPoint != null && toPoint != null)
        {
            createRouteButton.setEnabled(true);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_blue_text_color));
            createRouteAutomatically();
        }
        else
        {
            createRouteButton.setEnabled(false);
            createRouteButton.setTextColor(getResources().getColor(R.color.yandex_text_color_gray));
        }
    }

    /**
     * Sets pointType to POINT_FROM when isActive is true. The highlighted background is kept only
     * while the text is the "my location" label.
     */
    private void setActiveFromButton(boolean isActive)
    {
        if (isActive)
        {
            setPointType(SearchAddressFragment.PointType.POINT_FROM);
            fromImageView.setImageDrawable(getResources().getDrawable(R.drawable.directions_route_point_a_active));
        }
        else
        {
            fromImageView.setImageDrawable(getResources().getDrawable(R.drawable.directions_route_point_a_passive));
        }

        if(fromTextView.getText().equals(getString(R.string.my_location)))
        {
            fromTextView.setBackgroundResource(R.drawable.route_fragment_button_background);
        }
        else
        {
            fromTextView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * The history list's adapter gets the new value too, so a tapped history address fills the end
     * highlighted now rather than the one highlighted when the list was built.
     */
    private void setPointType(SearchAddressFragment.PointType type)
    {
        pointType = type;
        // The adapter is null before showSearchHistory first runs, as when onViewCreated activates
        // A; the cast relies on showSearchHistory being the only place an adapter is set.
        if (searchAddressHistoryList.getAdapter() != null)
        {
            ((StoredRoutesAndAddressHistoryListAdapter) searchAddressHistoryList.getAdapter()).setPointType(type);
        }
    }

    private void setActiveToButton(boolean isActive)
    {
        if (isActive)
        {
            setPointType(SearchAddressFragment.PointType.POINT_TO);
            toImageView.setImageDrawable(getResources().getDrawable(R.drawable.directions_route_piont_b_active));
        }
        else
        {
            toImageView.setImageDrawable(getResources().getDrawable(R.drawable.directions_route_piont_b_passive));
        }

        if(toTextView.getText().equals(getString(R.string.my_location)))
        {
            toTextView.setBackgroundResource(R.drawable.route_fragment_button_background);
        }
        else
        {
            toTextView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    public void onAddressSelected(SearchAddressFragment.PointType pointType, GeoObject object)
    {
        showSearchHistory();
    }

    /**
     * Adds vertical space by row kind: section headers get three spaces above and one below, the
     * last row two below, every other row none. Example: with space 8 px a header gets top 24 and
     * bottom 8, and the final row gets bottom 16. A header that is also the last row gets the
     * header spacing, since that test runs first.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration
    {
        private int space;

        public SpacesItemDecoration(int space)
        {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            if (parent.getChildViewHolder(view) instanceof StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder)
            {
                outRect.top = space * 3;
                outRect.bottom = space;
            }
            else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
            {
                outRect.top = 0;
                outRect.bottom = space * 2;
            }
            else
            {
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }

    /**
     * Reverse-geocodes myLocation, asking only for geo results and one result per page. On a
     * non-empty answer A shows the "my location" label, fromAddress gets the found name and
     * fromPoint gets the result's first geometry point, which can differ from myLocation. The
     * highlight then passes to B, and checkCreateRouteButton builds the route at once if B is
     * already set. On error A is highlighted; an empty answer changes nothing.
     */
    public void searchMyLocationAddress()
    {
        if (myLocation != null)
        {
            SearchManager searchManager = SearchManagerUtil.getSearchManager();

            SearchOptions searchOptions = new SearchOptions();
            searchOptions.setSearchTypes(SearchType.GEO.value);
            searchOptions.setResultPageSize(1);

            session = searchManager.submit(myLocation, searchOptions,
                        new Session.SearchListener()
                        {
                            @Override
                            public void onSearchResponse(Response response)
                            {
                                List<GeoObjectCollection.Item> items = response.getCollection().getChildren();
                                if (items.size() > 0 && items.get(0) != null)
                                {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("point", "A");
                                    params.put("source", "user-location");
                                    LoggingMetricaWrapper.reportEvent("route.select-point", params);

                                    GeoObject geoObject = items.get(0).getObj();
                                    fromAddress = geoObject.getName();
                                    fromTextView.setText(getString(R.string.my_location));
                                    fromTextView.setBackgroundResource(R.drawable.route_fragment_button_background);


                                    double latitude = geoObject.getGeometry().get(0).getPoint().getLatitude();
                                    double longitude = geoObject.getGeometry().get(0).getPoint().getLongitude();
                                    fromPoint = new Point(latitude, longitude);

                                    setActiveFromButton(false);
                                    setActiveToButton(true);

                                    checkCreateRouteButton();

                                }
                            }

                            @Override
                            public void onSearchError(com.yandex.runtime.Error error)
                            {
                                setActiveFromButton(true);
                                setActiveToButton(false);
                            }
                        }
                        );
        }
    }

    /**
     * While a finger is down the text background goes transparent; on release it returns to the
     * highlighted drawable for the label or plain white for any other text. Other actions leave it
     * as is.
     */
    private class OnAddressButtonTouchListener implements  View.OnTouchListener
    {
        private TextView textView;

        public OnAddressButtonTouchListener(TextView textView)
        {
            this.textView = textView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    textView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    break;
                case MotionEvent.ACTION_UP:
                    {
                        if(textView.getText().equals(getString(R.string.my_location)))
                        {
                            textView.setBackgroundResource(R.drawable.route_fragment_button_background);
                        }
                        else
                        {
                            textView.setBackgroundColor(Color.WHITE);
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed so the view's own click handling still
            // runs.
            return false;
        }
    }
}
