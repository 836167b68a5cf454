/*
 * Shows one mixed RecyclerView list of section titles, an expand button, saved routes and address
 * history, and picks each row's kind from the runtime class of its element. Binding a route starts
 * an asynchronous routing lookup, and binding an address starts a search at its stored
 * coordinates. Both results are written back only while the row's itemView tag still holds the
 * same element; the draw methods set that tag before each request. Taps on routes and addresses
 * are posted on the default EventBus, and an address tap also reports an analytics event.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.routing.RoutingManager;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.routing.Session;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.view.YandexProgressSpinner;

public class StoredRoutesAndAddressHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; TYPE_UNKNOWN covers any other element class,
     * and onCreateViewHolder builds holders only for the other four codes.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_ROUTE = 2;
    private static final int TYPE_ADDRESS = 3;
    private static final int TYPE_UNKNOWN = -1;

    private final Activity context;
    /**
     * Kept by reference, not copied: loadHiddenRoutes clears and refills this same list, so the
     * caller's list changes too, and every bind reads it by position.
     */
    private final List<Object> elements;

    /**
     * May be null; address searches are then sent without a user position.
     */
    private Point myPosition;
    /**
     * Decides the analytics point label and whether an address tap posts a SearchAddressEvent or
     * the bare history entry; may be null.
     */
    private SearchAddressFragment.PointType pointType;

    public StoredRoutesAndAddressHistoryListAdapter(Activity context,
                                                    Point myPosition,
                                                    List<Object> items,
                                                    SearchAddressFragment.PointType pointType) {
        this.context = context;
        elements = items;
        this.myPosition = myPosition;
        this.pointType = pointType;
    }

    /**
     * Lets the owner change which end a tapped history address fills without rebuilding the list.
     */
    public void setPointType(SearchAddressFragment.PointType pointType) {
        this.pointType = pointType;
    }

    /**
     * Created once per adapter; every route row sends its resolveUri request through this one
     * manager.
     */
    private final RoutingManager routingManager =
            MapKitFactory.getInstance().createRoutingManager();

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.section_name) TextView sectionName;

        public SectionViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.expand_button) Button expandButton;

        public ButtonViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.route_layout) LinearLayout routeLayout;
        @InjectView(R.id.route_name) TextView routeName;
        @InjectView(R.id.departure_address) TextView departureAddress;
        @InjectView(R.id.destination_address) TextView destinationAddress;
        @InjectView(R.id.travel_time) TextView travelTime;
        @InjectView(R.id.loading_spinner) YandexProgressSpinner loadingSpinner;
        @InjectView(R.id.edit_menu) ImageView editMenu;
        @InjectView(R.id.route_icon) ImageView routeIcon;
        /**
         * Captured right after binding so that drawRoute can restore it; without this, a recycled
         * row would keep the unreproducable icon set for an earlier route.
         */
        final Drawable defaultIcon;

        public RouteViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            defaultIcon = routeIcon.getDrawable();
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.address_layout) LinearLayout addressLayout;
        @InjectView(R.id.place_name) TextView placeName;
        @InjectView(R.id.place_address) TextView placeAddress;
        @InjectView(R.id.place_status) TextView placeStatus;
        @InjectView(R.id.place_distance) TextView placeDistance;

        public AddressViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = null;
        switch (viewType) {
            case TYPE_SECTION:
                inflater = LayoutInflater.from(parent.getContext());
                // Inflated with attachToRoot false: RecyclerView attaches the row itself, while
                // the parent still supplies the layout params.
                holder = new SectionViewHolder(inflater.inflate(R.layout.favorite_stop_section, parent, false));
                break;
            case TYPE_BUTTON:
                inflater = LayoutInflater.from(parent.getContext());
                holder = new ButtonViewHolder(inflater.inflate(R.layout.expand_button_card, parent, false));
                break;
            case TYPE_ROUTE:
                inflater = LayoutInflater.from(parent.getContext());
                holder = new RouteViewHolder(inflater.inflate(R.layout.favorite_route_card, parent, false));
                break;
            case TYPE_ADDRESS:
                inflater = LayoutInflater.from(parent.getContext());
                holder = new AddressViewHolder(inflater.inflate(R.layout.search_address_card, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Object currentItem = elements.get(position);
        // Branches on the holder's class rather than on the element, relying on getItemViewType
        // and onCreateViewHolder having matched the two for this position.
        if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            // Section elements are plain Strings that hold the header text itself.
            String sectionName = (String) currentItem;
            sectionHolder.sectionName.setText(sectionName);
        } else if (holder instanceof ButtonViewHolder) {
            ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
            // The button row's Integer value is never read; any tap reloads both lists in full.
            buttonHolder.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadHiddenRoutes();
                }
            });
        } else if (holder instanceof RouteViewHolder) {
            final StoredRoute storedRoute = (StoredRoute) elements.get(position);
            final RouteViewHolder routeViewHolder = (RouteViewHolder) holder;
            // drawRoute sets the tag before resolveUri is called below, so the listener's identity
            // check can match this route.
            drawRoute(routeViewHolder, storedRoute);

            routeViewHolder.routeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the StoredRoute object itself, so subscribers receive it by its class.
                    EventBus.getDefault().post(storedRoute);
                }
            });

            // A route closes its card when it is the last element, or when the next element is
            // neither a route nor the button's Integer. Example: in ["BOOKMARKS", r1, r2, 5] r1
            // and r2 both get the top background, because a route and an Integer follow them; in
            // ["BOOKMARKS", r1, "HISTORY", a1] r1 gets the bottom one.
            if (position == elements.size() - 1 || (position < elements.size() - 1 && !(elements.get(position + 1) instanceof StoredRoute) && !(elements.get(position + 1) instanceof Integer))) {
                // Padding is read before setBackgroundResource and written back after it, because
                // setting a background drawable can replace the view's padding with the drawable's
                // own.
                int paddingBottom = routeViewHolder.routeLayout.getPaddingBottom();
                int paddingTop = routeViewHolder.routeLayout.getPaddingTop();
                int paddingRight = routeViewHolder.routeLayout.getPaddingRight();
                int paddingLeft = routeViewHolder.routeLayout.getPaddingLeft();
                routeViewHolder.routeLayout.setBackgroundResource(R.drawable.white_box_bottom);
                routeViewHolder.routeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                int paddingBottom = routeViewHolder.routeLayout.getPaddingBottom();
                int paddingTop = routeViewHolder.routeLayout.getPaddingTop();
                int paddingRight = routeViewHolder.routeLayout.getPaddingRight();
                int paddingLeft = routeViewHolder.routeLayout.getPaddingLeft();
                routeViewHolder.routeLayout.setBackgroundResource(R.drawable.white_box_top);
                routeViewHolder.routeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            // The answer comes back asynchronously. If the holder has been recycled for another
            // route by then, this answer is ignored.
            final Session.RoutingListener routingListener = new Session.RoutingListener() {
                @Override
                public void onRoutingResponse(RoutingResponse routingResponse) {
                    if (routeViewHolder.itemView.getTag() != storedRoute) return;
                    // Travel time
                    String time = RouteUtil.getTravelTime(routingResponse);
                    routeViewHolder.travelTime.setText(time);
                    // Shown only once the answer arrives; drawRoute hides it while the request is
                    // pending.
                    routeViewHolder.travelTime.setVisibility(View.VISIBLE);
                    routeViewHolder.loadingSpinner.clearAnimation();
                    routeViewHolder.loadingSpinner.setVisibility(View.GONE);
                    // Check routes 'unreproducity'
                    boolean isApproachable = RouteUtil.isUriApproachable(routingResponse);
                    // Only the unapproachable case changes the icon; otherwise the defaultIcon
                    // restored by drawRoute stays.
                    if (!isApproachable) {
                        routeViewHolder.routeIcon.setImageResource(R.drawable.bookmarks_route_unreproducable);
                    }
                }

                @Override
                public void onRoutingError(com.yandex.runtime.Error error) {
                    if (routeViewHolder.itemView.getTag() != storedRoute) return;
                    // On failure no time is shown and only the spinner is removed; the icon stays
                    // at its default.
                    routeViewHolder.travelTime.setVisibility(View.GONE);
                    routeViewHolder.loadingSpinner.clearAnimation();
                    routeViewHolder.loadingSpinner.setVisibility(View.GONE);
                }
            };
            // One request per bind, so scrolling back to a row asks again; an answer for a row
            // that was rebound in the meantime fails the tag check.
            routingManager.resolveUri(storedRoute.uri, routingListener);
        } else if (holder instanceof AddressViewHolder) {
            final SearchAddressHistory searchAddressHistory = (SearchAddressHistory) elements.get(position);
            final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            // drawAddress sets the tag and starts its own search for this entry.
            drawAddress(addressViewHolder, searchAddressHistory);

            addressViewHolder.addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //report select point
                    int count = SQLUtil.getSearchAddressHistoryCount();
                    // A count above 10 is replaced by 9; a count of 10 or less is used as it is.
                    int tempCount = count > 10 ? 9 : count;
                    // Uses the position captured at bind time. Example: elements ["BOOKMARKS", r1,
                    // "HISTORY", a1, a2, a3] have size 6 and the count is 3; tapping a2 at
                    // position 4 gives 4 + 3 - 6 = 1, its zero-based place among the addresses.
                    int stringNumber = position + tempCount - elements.size();

                    Map<String, Object> params = new HashMap<>();
                    // Any pointType other than POINT_FROM, null included, is reported as B.
                    params.put("point", SearchAddressFragment.PointType.POINT_FROM.equals(pointType) ? "A" : "B");
                    params.put("source", "history");
                    params.put("string_number", stringNumber);
                    params.put("amount", count);
                    LoggingMetricaWrapper.reportEvent("route.select-point", params);

                    SQLUtil.updateSearchAddressHistory(searchAddressHistory);

                    // Without a point type the bare history entry is posted; otherwise it is
                    // wrapped together with the type in a SearchAddressEvent, so subscribers tell
                    // the two cases apart by event class.
                    if (pointType == null) {
                        EventBus.getDefault().post(searchAddressHistory);
                    } else {
                        EventBus.getDefault().post(new SearchAddressEvent(searchAddressHistory, pointType));
                    }
                }
            });

            // Only the final element gets the bottom background and the padding restore; other
            // address rows are not touched here.
            if (position == elements.size() - 1) {
                int paddingBottom = addressViewHolder.addressLayout.getPaddingBottom();
                int paddingTop = addressViewHolder.addressLayout.getPaddingTop();
                int paddingRight = addressViewHolder.addressLayout.getPaddingRight();
                int paddingLeft = addressViewHolder.addressLayout.getPaddingLeft();
                addressViewHolder.addressLayout.setBackgroundResource(R.drawable.white_box_bottom);
                addressViewHolder.addressLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every element, headers and the button included, since each one takes up a row.
        return elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element, or an element of any other class, yields TYPE_UNKNOWN.
        Object currentItem = elements.get(position);
        if (currentItem instanceof String) {
            return TYPE_SECTION;
        } else if (currentItem instanceof Integer) {
            return TYPE_BUTTON;
        } else if (currentItem instanceof StoredRoute) {
            return TYPE_ROUTE;
        } else if (currentItem instanceof SearchAddressHistory) {
            return TYPE_ADDRESS;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    private void loadHiddenRoutes() {
        // Clearing the shared list drops the button's Integer, and it is not added back;
        // afterwards the list holds only headers, all stored routes and at most 10 history
        // entries.
        elements.clear();
        List<StoredRoute> routes = SQLUtil.findStoredRoutes();
        // A header is added only when its section has at least one element, so an empty section
        // leaves no title row.
        if (routes.size() > 0) {
            String sectionName = context.getResources().getString(R.string.boolmarks_1).toUpperCase();
            elements.add(sectionName);
            elements.addAll(routes);
        }

        List<SearchAddressHistory> addressHistory = SQLUtil.selectSearchAddressHistoryWithLimit(10);
        if (addressHistory.size() > 0) {
            String sectionName = context.getResources().getString(R.string.history_adress).toUpperCase();
            elements.add(sectionName);
            elements.addAll(addressHistory);
        }

        // Full rebind, since every row's position may change; each visible route and address row
        // starts a new lookup.
        notifyDataSetChanged();
    }

    private void drawRoute(final RouteViewHolder routeViewHolder, StoredRoute storedRoute) {
        // A null or empty name hides the name view, so unnamed routes show only their two
        // addresses.
        if (storedRoute.userDefinedName != null && !"".equals(storedRoute.userDefinedName)) {
            routeViewHolder.routeName.setVisibility(View.VISIBLE);
            routeViewHolder.routeName.setText(storedRoute.userDefinedName);
        } else {
            routeViewHolder.routeName.setVisibility(View.GONE);
        }
        routeViewHolder.departureAddress.setText(storedRoute.departureAddress);
        routeViewHolder.destinationAddress.setText(storedRoute.destinationAddress);
        // Puts the row back into its loading state on every bind, since a recycled holder may
        // still show the time, icon or visibility from an earlier route.
        routeViewHolder.travelTime.setVisibility(View.GONE);
        routeViewHolder.loadingSpinner.setVisibility(View.VISIBLE);
        routeViewHolder.loadingSpinner.animate();
        routeViewHolder.editMenu.setVisibility(View.GONE);
        routeViewHolder.routeIcon.setImageDrawable(routeViewHolder.defaultIcon);
        // The routing listener compares this tag by identity with the route captured at bind time.
        routeViewHolder.itemView.setTag(storedRoute);
    }

    private void drawAddress(final AddressViewHolder addressViewHolder, final SearchAddressHistory searchAddressHistory) {

        // The tag is set before the search is submitted, so the listener's identity check can
        // match; status and distance stay hidden until a response fills them.
        addressViewHolder.itemView.setTag(searchAddressHistory);
        addressViewHolder.placeStatus.setVisibility(View.GONE);
        addressViewHolder.placeDistance.setVisibility(View.GONE);
        addressViewHolder.placeName.setText(searchAddressHistory.addressName);
        addressViewHolder.placeAddress.setText(searchAddressHistory.description);

        SearchOptions options = new SearchOptions();
        // Limits the search at the stored coordinates to geo objects.
        options.setSearchTypes(SearchType.GEO.value);
        // The user position is added only when it is known.
        if (myPosition != null)
            options.setUserPosition(myPosition);

        SearchManager searchManager = SearchManagerUtil.getSearchManager();
        searchManager.submit(new Point(searchAddressHistory.latitude, searchAddressHistory.longitude), options, new com.yandex.mapkit.search.Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                // The identity check drops answers for a row that has since been bound to another
                // entry.
                if (addressViewHolder.itemView.getTag() != searchAddressHistory) return;
                // Working hours
                String hours = RouteUtil.getWorkingHours(response);
                // A null or empty value hides the field instead of showing blank text.
                if (hours != null && !hours.isEmpty()) {
                    addressViewHolder.placeStatus.setVisibility(View.VISIBLE);
                    addressViewHolder.placeStatus.setText(hours);
                } else {
                    addressViewHolder.placeStatus.setVisibility(View.GONE);
                }
                // Distance
                String distance = RouteUtil.getDistance(response);
                if (distance != null && !distance.isEmpty()) {
                    addressViewHolder.placeDistance.setText(distance);
                    addressViewHolder.placeDistance.setVisibility(View.VISIBLE);
                } else {
                    addressViewHolder.placeDistance.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSearchError(com.yandex.runtime.Error error) {
                if (addressViewHolder.itemView.getTag() != searchAddressHistory) return;
                addressViewHolder.placeStatus.setVisibility(View.GONE);
                addressViewHolder.placeDistance.setVisibility(View.GONE);
            }
        });

    }

}
