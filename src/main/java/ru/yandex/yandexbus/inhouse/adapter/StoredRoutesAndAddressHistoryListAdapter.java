/*
 * Shows one RecyclerView list that mixes four kinds of rows: a pick-location row, section titles,
 * stored routes and address-history entries. Each row's kind is chosen from the runtime class of
 * its element in the shared list. getItemViewType maps the element to a view type,
 * onCreateViewHolder inflates the matching card, and onBindViewHolder fills it in. For routes,
 * binding starts an asynchronous route resolution, and for addresses it starts a map search; the
 * callbacks of both later write into the same holder. Clicks go back through the adapter to the
 * optional route and pick-location listeners, or, for addresses, to the history store and the
 * event bus.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.holder.PickLocationViewHolder;
import ru.yandex.yandexbus.inhouse.search.SearchManagerHolder;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.analytics.Analytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsConstants;
import ru.yandex.yandexbus.inhouse.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.inhouse.utils.util.AddressHistoryUtils;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.RouteView;

public class StoredRoutesAndAddressHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes are shared by getItemViewType and onCreateViewHolder. They must stay
     * distinct from each other and from -1, which getItemViewType returns for an element of any
     * other class.
     */
    private static final int FIRST_SECTION = 0;
    private static final int PICK_LOCATION = 4;
    private static final int ROUTE = 2;
    private static final int ADDRESS = 3;

    /**
     * Rows are kept in display order. The adapter keeps the caller's list reference, so after
     * changing that list the caller must notify the adapter for the screen to update. Integer
     * elements are the pick-location row, Strings are section titles, and RouteModel and
     * SearchAddressHistory elements are cards.
     */
    @NonNull
    private final List<Object> elements;
    @NonNull
    private final Context context;
    @NonNull
    private final RxRouteResolver routeResolver;
    /**
     * Passed as the user position to every address search; when it is null, searches are sent
     * without a position.
     */
    @Nullable
    private final Point myPosition;
    @Nullable
    private final PointType pointType;
    /**
     * Both listeners are optional and may be set or replaced at any time. The click handlers read
     * them at click time, so clicks that happen before a listener is set are dropped.
     */
    @Nullable
    private StoredRouteListener routeListener;
    @Nullable
    private PickLocationListener pickLocationListener;

    public StoredRoutesAndAddressHistoryListAdapter(@NonNull Context context, @Nullable Point position, @NonNull List<Object> elements,
                                                    @Nullable PointType pointType, @NonNull RxRouteResolver routeResolver) {

        this.context = context;
        this.elements = elements;
        this.myPosition = position;
        this.pointType = pointType;
        this.routeResolver = routeResolver;
    }

    public void setRouteClickListener(StoredRouteListener routeClickListener) {
        this.routeListener = routeClickListener;
    }

    public void setPickLocationListener(PickLocationListener pickLocationListener) {
        this.pickLocationListener = pickLocationListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks one of four layouts. Each is inflated with attachToRoot false so
        // that RecyclerView can add the item view to the parent itself.
        RecyclerView.ViewHolder viewHolder = null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case FIRST_SECTION:
                viewHolder = new SectionViewHolder(inflater.inflate(R.layout.favorite_stop_section, parent, false));
                break;
            case ROUTE:
                viewHolder = new RouteViewHolder(inflater.inflate(R.layout.favorite_route_card, parent, false));
                break;
            case ADDRESS:
                viewHolder = new AddressViewHolder(inflater.inflate(R.layout.search_address_card, parent, false));
                break;
            case PICK_LOCATION:
                viewHolder = new PickLocationViewHolder(inflater.inflate(R.layout.route_pick_location, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class. That class matches the element class because the
        // holder was created from getItemViewType for this same position, and the casts below
        // depend on that match.
        final Object element = elements.get(position);
        if (holder instanceof PickLocationViewHolder) {
            Button searchAddressMyLocationButton = ((PickLocationViewHolder) holder).myLocation;
            // Listeners are attached on every bind, replacing any left by an earlier bind of a
            // recycled holder. This row ignores its own element.
            searchAddressMyLocationButton.setOnClickListener(MyLocationClickAction.create(this));
            ((PickLocationViewHolder) holder).showOnMap.setOnClickListener(ShowOnMapClickAction.create(this));
        } else if (holder instanceof SectionViewHolder) {
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            // Section elements are Strings, which matches the FIRST_SECTION mapping in
            // getItemViewType.
            sectionViewHolder.sectionName.setText((String)element);
        } else if (holder instanceof RouteViewHolder) {
            final RouteModel route = (RouteModel) elements.get(position);
            final RouteViewHolder routeViewHolder = (RouteViewHolder) holder;
            bindRoute(routeViewHolder, route);

            routeViewHolder.routeLayout.setOnClickListener(RouteClickAction.create(this, route));
            // setBackgroundResource can replace the view's padding with the drawable's own
            // padding. The four values are therefore read first and restored right after the
            // background is set.
            int pb = routeViewHolder.routeLayout.getPaddingBottom();
            int pt = routeViewHolder.routeLayout.getPaddingTop();
            int pr = routeViewHolder.routeLayout.getPaddingRight();
            int pl = routeViewHolder.routeLayout.getPaddingLeft();
            routeViewHolder.routeLayout.setBackgroundResource(R.drawable.button_background_selector);
            routeViewHolder.routeLayout.setPadding(pl, pt, pr, pb);

            // The resolution is asynchronous and each bind subscribes again. A recycled holder can
            // therefore receive a result for the route it showed earlier; showResolvedRoute ignores
            // a result whose route is no longer the one bound to the holder.
            routeViewHolder.boundRoute = route;
            // Until a result arrives, the card shows what bindRoute left: addresses filled in and
            // travel time hidden. The success callback receives the route captured here, which is
            // what showResolvedRoute compares with boundRoute.
            routeResolver.resolve(route)
                    .subscribe(
                            RouteLoadedCallback.create(routeViewHolder, route),
                            RouteErrorCallback.create(routeViewHolder)
                    );
        } else if (holder instanceof AddressViewHolder) {
            final SearchAddressHistory searchAddressHistory = (SearchAddressHistory) elements.get(position);
            final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            bindAddress(addressViewHolder, searchAddressHistory);
            addressViewHolder.addressLayout.setOnClickListener(AddressClickAction.create(this, searchAddressHistory));

            // Only the last element of the list gets the selector background, with padding saved
            // and restored as in the route branch. For example, with 5 elements only position 4 is
            // changed.
            if (position == elements.size() - 1) {
                int pb = addressViewHolder.addressLayout.getPaddingBottom();
                int pt = addressViewHolder.addressLayout.getPaddingTop();
                int pr = addressViewHolder.addressLayout.getPaddingRight();
                int pl = addressViewHolder.addressLayout.getPaddingLeft();
                addressViewHolder.addressLayout.setBackgroundResource(R.drawable.button_background_selector);
                addressViewHolder.addressLayout.setPadding(pl, pt, pr, pb);

            }
        }
    }

    void onShowOnMapClick(View v) {
        // Called from the pick-location row; the click does nothing while no listener is set.
        if (pickLocationListener != null) {
            pickLocationListener.onShowOnMapClick();
        }
    }

    void onMyLocationClick(View v) {
        // Same null rule as onShowOnMapClick: without a pick-location listener the click is
        // dropped.
        if (pickLocationListener != null) {
            pickLocationListener.onMyLocationClick();
        }
    }

    void onRouteClick(RouteModel route, View v) {
        // Forwards the route given at bind time; the click is dropped when no route listener is
        // set.
        if (routeListener != null) {
            routeListener.onRouteClicked(route);
        }
    }

    // Shows the travel time of the resolved route and makes the addresses fully opaque.
    static void showResolvedRoute(RouteViewHolder routeViewHolder, RouteModel route, RouteModel resolvedRoute) {
        // This is an identity comparison. If the holder was rebound to another RouteModel
        // instance, even an equal one, this result is dropped, so only the latest bind's
        // resolution writes to the views.
        if (routeViewHolder.boundRoute != route) {
            return;
        }
        // Travel time comes from the resolved route, but both addresses are reset from the stored
        // route. The error view is hidden, which undoes an earlier showRouteError on this holder.
        routeViewHolder.travelTime.setText(resolvedRoute.getTravelTimeText());
        routeViewHolder.travelTime.setVisibility(View.VISIBLE);
        routeViewHolder.departureAddress.setText(route.getDeparture().getAddress());
        routeViewHolder.destinationAddress.setText(route.getDestination().getAddress());
        routeViewHolder.departureAddress.setAlpha(1.0F);
        routeViewHolder.destinationAddress.setAlpha(1.0F);
        routeViewHolder.error.setVisibility(View.GONE);
    }

    static void showRouteError(RouteViewHolder routeViewHolder, Throwable error) {
        // Hides the travel time and shows the error view; the address texts set by bindRoute stay
        // as they were.
        routeViewHolder.travelTime.setVisibility(View.GONE);
        routeViewHolder.error.setVisibility(View.VISIBLE);
    }

    /**
     * The history entry is re-added on every click. With no pointType the bare entry is posted;
     * otherwise it is wrapped in a SearchAddressEvent together with the point type.
     */
    void onAddressClick(SearchAddressHistory searchAddressHistory, View v) {
        // Tracking runs on every click, with HISTORY as the click source.
        Analytics.trackClick(searchAddressHistory, AnalyticsConstants.ClickSource.HISTORY);
        AddressHistoryUtils.addToHistory(searchAddressHistory);
        if (pointType == null) {
            // Posts on the default EventBus, which delivers to the subscribers registered for the
            // posted event's type.
            de.greenrobot.event.EventBus.getDefault().post(searchAddressHistory);
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new SearchAddressEvent(searchAddressHistory, pointType));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the pick-location row and the section titles, not only the cards.
        return elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        final Object element = elements.get(position);
        // Any Integer means the pick-location row, whatever its value. For example, [Integer 0,
        // "Routes", route, "History", entry] gives the types 4, 0, 2, 0, 3.
        return element instanceof Integer  ? PICK_LOCATION : element instanceof String ? FIRST_SECTION : element instanceof RouteModel ? ROUTE
                :  element instanceof SearchAddressHistory ? ADDRESS : -1;
    }

    /**
     * Holds one route card. boundRoute records the RouteModel of the latest bind and is the value
     * showResolvedRoute checks before writing anything.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.route_layout)
        RelativeLayout routeLayout;
        @BindView(R.id.route_name)
        TextView routeName;
        @BindView(R.id.departure_address)
        TextView departureAddress;
        @BindView(R.id.destination_address)
        TextView destinationAddress;
        @BindView(R.id.travel_time)
        TextView travelTime;
        @BindView(R.id.edit_menu)
        ImageView editMenu;
        @BindView(R.id.route_frame)
        RouteView routeView;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.error)
        View error;
        RouteModel boundRoute;

        public RouteViewHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView fields, so they can be used right after. routeView and
            // divider are hidden once per holder, and no bind in this adapter makes them visible
            // again.
            ButterKnife.bind(this, itemView);

            routeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one address card. searchSession keeps this holder's latest map search so that the next
     * bind can cancel it.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_layout)
        LinearLayout addressLayout;
        @BindView(R.id.place_name)
        TextView placeName;
        @BindView(R.id.place_address)
        TextView placeAddress;
        @BindView(R.id.place_status)
        TextView placeStatus;
        @BindView(R.id.place_distance)
        TextView placeDistance;
        Session searchSession;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_name)
        TextView sectionName;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindRoute(final RouteViewHolder routeViewHolder, final RouteModel route) {
        routeViewHolder.routeName.setVisibility(View.VISIBLE);
        // Only an exactly empty title gets the default name; any other title, including one made
        // of spaces, is shown as it is.
        if ("".equals(route.getTitle())) {
            routeViewHolder.routeName.setText(R.string.fav_route_default_name);
        } else {
            routeViewHolder.routeName.setText(route.getTitle());
        }
        routeViewHolder.departureAddress.setText(route.getDeparture().getAddress());
        routeViewHolder.destinationAddress.setText(route.getDestination().getAddress());

        // Travel time stays hidden until showResolvedRoute accepts a result for this route, and
        // the edit menu is always hidden in this list.
        routeViewHolder.travelTime.setVisibility(View.GONE);
        routeViewHolder.editMenu.setVisibility(View.GONE);
    }


    private void bindAddress(final AddressViewHolder addressViewHolder, final SearchAddressHistory searchAddressHistory) {
        addressViewHolder.placeName.setText(searchAddressHistory.addressName);
        addressViewHolder.placeAddress.setText(searchAddressHistory.description);

        final SearchOptions opts = new SearchOptions();
        // Limits the search to the GEO search type.
        opts.setSearchTypes(SearchType.GEO.value);

        if (myPosition != null) {
            opts.setUserPosition(myPosition);
        }
        final SearchManager searchManager = SearchManagerHolder.getInstance().getSearchManager();
        // Each bind sends a new search and cancels the one sent by the previous bind of this
        // holder, so a late response cannot overwrite fields that now belong to another address.
        if (addressViewHolder.searchSession != null) {
            addressViewHolder.searchSession.cancel();
        }
        // Searches by the point built from the entry's latitude and longitude. The returned
        // Session is stored so the holder's next bind can cancel it.
        addressViewHolder.searchSession = searchManager.submit(
                new Point(searchAddressHistory.latitude, searchAddressHistory.longitude),
                null,
                opts,
                new Session.SearchListener() {
                    @Override
                    public void onSearchResponse(Response response) {
                        // Each field is shown only when the helper returns a non-empty string, and
                        // hidden otherwise. Both branches set visibility, so a reused holder
                        // cannot keep another address's text visible after a response.
                        final String workingHours = RouteUtil.getWorkingHours(response);
                        if (workingHours != null && !workingHours.isEmpty()) {
                            addressViewHolder.placeStatus.setVisibility(View.VISIBLE);
                            addressViewHolder.placeStatus.setText(workingHours);
                        } else {
                            addressViewHolder.placeStatus.setVisibility(View.GONE);
                        }

                        final String distance = RouteUtil.getDistance(response);
                        if (distance != null && !distance.isEmpty()) {
                            addressViewHolder.placeDistance.setText(distance);
                            addressViewHolder.placeDistance.setVisibility(View.VISIBLE);
                        } else {
                            addressViewHolder.placeDistance.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSearchError(com.yandex.runtime.Error error) {
                        // On failure both extra fields are hidden, and the card shows only the
                        // name and description set by bindAddress.
                        addressViewHolder.placeStatus.setVisibility(View.GONE);
                        addressViewHolder.placeDistance.setVisibility(View.GONE);
                    }
                }
        );
    }
}
