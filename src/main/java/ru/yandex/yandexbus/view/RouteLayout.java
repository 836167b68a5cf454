/*
 * Renders one route as a card: travel time, transfer count, a horizontal strip of section icons,
 * and buttons to save or unsave the route and to open its details. The constructors that take a
 * Route run init, which registers on the default EventBus, inflates, binds views, wires the
 * buttons and draws. The AttributeSet constructors do none of this. Bookmark state lives on the
 * Route object; each path that changes it redraws the save button and passes the card's position
 * to the optional BookmarkListener. onEvent marks the route bookmarked when a SavedRouteEvent for
 * the same uri arrives.
 */
package ru.yandex.yandexbus.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.masstransit.Type;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Set;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.fragment.route.RouteDetailsFragment;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.model.Route.RouteSection;
import ru.yandex.yandexbus.model.Route.Transport;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.events.SavedRouteEvent;
import ru.yandex.yandexbus.utils.util.AuthUtil;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.utils.util.RouteUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;

public class RouteLayout extends LinearLayout {
    @InjectView(R.id.route_travel_time) public TextView estimatedTime;
    @InjectView(R.id.route_jumps_count) public TextView transshipmentsCount;
    @InjectView(R.id.path) public LinearLayout path;
    @InjectView(R.id.alternative_routes_button_save) protected FrameLayout buttonSave;
    @InjectView(R.id.alternative_routes_button_save_text) protected TextView buttonSaveText;
    @InjectView(R.id.alternative_routes_button_details) protected FrameLayout buttonDetails;
    @InjectView(R.id.route_buttons_layout) protected LinearLayout routeButtonstLayout;

    /**
     * Stays null for cards built from the AttributeSet constructors; onAttachedToWindow uses this
     * to skip EventBus registration.
     */
    private Route route;
    private BookmarkListener bookmarkListener;
    /**
     * Stored as the caller gives it, which is the page index plus one when built by
     * RouteAlternativesLayout, and passed unchanged to RouteDetailsFragment and the
     * BookmarkListener.
     */
    private int position;
    /**
     * True only right after a metro icon is added, so the next metro icon can sit closer; every
     * other add method resets it.
     */
    private boolean isSubwayPrevious = false;
    /**
     * The field initializer runs after super(context) and before the constructor body, so
     * getResources is already usable here.
     */
    private Dimensions dims = new Dimensions(getResources());

    public RouteLayout(Context context, Route route, int pos) {
        super(context);
        init(context, route, pos);
    }

    public RouteLayout(Context context, Route route, int pos, BookmarkListener listener) {
        super(context);
        init(context, route, pos);
        // Assigning the listener after init loses nothing, because init never calls
        // changeBookmark.
        bookmarkListener = listener;
    }

    /**
     * Only the empty LinearLayout is built here; init does not run, so route and every bound view
     * remain null.
     */
    public RouteLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RouteLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void init(Context context, final Route route, int pos) {
        // Registers for SavedRouteEvent on the default bus; unregistered when detached from the window.
        EventBus.getDefault().register(this);
        this.route = route;
        this.position = pos;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.route_layout, this, true);
        ButterKnife.inject(this);

        OnClickListener onSaveClickListener =  new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Disabling first ignores further taps until drawButtonSave or the no-token branch
            	// enables the button again.
            	buttonSave.setEnabled(false);
                if (route.isBookmarked()) {
                    unbookmarkRoute(route);
                } else {
                    bookmarkRoute(RouteLayout.this.route);
                }
            }
        };
        buttonSave.setOnClickListener(onSaveClickListener);
        OnClickListener onDetailsClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsClicked();
            }
        };
        buttonDetails.setOnClickListener(onDetailsClickListener);

        draw();
    }

    /**
     * The context must be an Activity whose view holds routeActivityContainer. The fragment is
     * added on top and put on the back stack under its tag, so Back removes it.
     */
    public void detailsClicked() {
        ((Activity) getContext()).getFragmentManager().beginTransaction()
                .add(R.id.routeActivityContainer, RouteDetailsFragment.newInstance(route, position))
                .addToBackStack(RouteDetailsFragment.TAG).commit();
    }

    private void changeBookmark() {
        if (bookmarkListener != null) {
            bookmarkListener.bookmarkChanged(route, position);
        }
    }

    private void bookmarkRoute(Route route) {
        // Without a token the user is sent to authorize and the save button is enabled again;
        // completion is expected via SavedRouteEvent.
        if (AuthorizationManager.getToken() == null) {
            AuthUtil.showAuthorizationRequestActivity((Activity) getContext(), route);
            buttonSave.setEnabled(true);
        } else {
            StoredRoute storedRoute = route.getStoredRoute();
            // The button is then redrawn from route.isBookmarked(), so the label depends on the
            // bookmark state the route holds after this call.
            RouteUtil.saveRouteToFavorites(route, storedRoute, position);
            drawButtonSave();
            changeBookmark();
        }
    }

    /**
     * Each early return (no token, null route, no stored record) leaves the bookmark in place and
     * skips the redraw and the listener.
     */
    private void unbookmarkRoute(Route route) {
        if (AuthorizationManager.getToken() == null) return;
        if (route == null) return;
        // The stored record supplies the bookmark id needed to delete the remote bookmark; the
        // local record is then removed by the same uri.
        StoredRoute storedRoute = SQLUtil.findStoredRoute(route.getUri());
        if (storedRoute == null) return;

        String bookmarkId = storedRoute.bookmarkId;
        TransportBookmarkManager.getInstance().deleteBookmark("yandex_transport_favorite_URIs_folder", bookmarkId);
        SQLUtil.removeStoredRoute(route.getUri());
        route.setIsBookmarked(false);
        drawButtonSave();
        changeBookmark();
    }

    public void hideRouteButtonsLayout() {
        routeButtonstLayout.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps this to one registration even though init has already
        // registered, and cards without a route are never registered.
        if (route != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops a card that left the window from reacting to
        // SavedRouteEvent until it is attached again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    private void draw() {
        estimatedTime.setText(route.getTravelTime());
        transshipmentsCount.setText(route.getTransfers());
        path.removeAllViews();
        // Draw route. Routsections are represented as follows:
        // a) section with a single vehicle
        // b) section with multiple vehicles ("batch")
        // c) walking section
        // example: | 36 |  M  3 | walk | M  1 M  6 |
        for (RouteSection section : route.getRouteSections()) {
            if (section.isWalk) {
                addOnFoot(section);
            } else if (section.transportHashMap.keySet().size() == 1) {
                Type type = section.transportHashMap.keySet().iterator().next();
                ArrayList<Transport> transports = section.transportHashMap.get(type);
                if (transports.size() == 1) {
                    drawTransport(transports.get(0), section);
                } else {
                    // Only the set of types is passed, here a single entry, so the batch does not
                    // receive the transports themselves.
                    addBatch(section.transportHashMap.keySet());
                }
            } else if (section.transportHashMap.keySet().size() > 1) {
                addBatch(section.transportHashMap.keySet());
            }
        }
        // Drawing the save button also re-enables it.
        drawButtonSave();
    }

    private void drawButtonSave() {
        if (route.isBookmarked()) {
            buttonSaveText.setText(R.string.saved);
            buttonSaveText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.alternative_route_button_bookmarked), null, null, null);
        } else {
            buttonSaveText.setText(R.string.alternative_routes_button_save_text);
            buttonSaveText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.alternative_route_button_bookmark), null, null, null);
        }
        // This is the point where the disabled state set by a save click ends.
        buttonSave.setEnabled(true);
    }

    /**
     * A null type or a type not listed below adds nothing and leaves isSubwayPrevious unchanged.
     */
    private void drawTransport(Route.Transport transport, RouteSection section) {
        Type type = transport.type;
        if (type != null) {
            if (type.equals(Type.BUS)) {
                addBus(transport);
            } else if (type.equals(Type.UNDERGROUND)) {
                addSubway(transport, section);
            } else if (type.equals(Type.RAILWAY) || type.equals(Type.SUBURBAN)) {
                addSuburban(transport);
            } else if (type.equals(Type.TRAMWAY)) {
                addTram(transport);
            } else if (type.equals(Type.TROLLEYBUS)) {
                addTrolley(transport);
            } else if (type.equals(Type.MINIBUS)) {
                addMinibus(transport);
            }
        }
    }

    private void setDefaultPaddingsMargins(View view) {
        // Assumes the view already carries LinearLayout.LayoutParams. Margins are side, top, side
        // and 0 at the bottom, while the padding goes on the view itself.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(
                dims.alternative_routes_section_padding_side,
                dims.alternative_routes_section_padding_top,
                dims.alternative_routes_section_padding_side,
                0
        );
        view.setPadding(
                dims.vehicle_textview_left_padding,
                dims.vehicle_textview_top_padding,
                dims.vehicle_textview_right_padding,
                dims.vehicle_textview_bottom_padding
        );
        view.setLayoutParams(params);
    }

    private void addBus(Transport transport) {
        isSubwayPrevious = false;
        TextView view = DrawableUtil.getRoutingBusTextView(getContext(), transport.name);
        setDefaultPaddingsMargins(view);
        path.addView(view);
    }

    private void addTrolley(Transport transport) {
        isSubwayPrevious = false;
        TextView view = DrawableUtil.getRoutingTrolleyTextView(getContext(), transport.name);
        setDefaultPaddingsMargins(view);
        path.addView(view);
    }

    private void addTram(Transport transport) {
        isSubwayPrevious = false;
        TextView view = DrawableUtil.getRoutingTramTextView(getContext(), transport.name);
        setDefaultPaddingsMargins(view);
        path.addView(view);
    }

    private void addMinibus(Transport transport) {
        isSubwayPrevious = false;
        TextView view = DrawableUtil.getRoutingMinibusTextView(getContext(), transport.name);
        setDefaultPaddingsMargins(view);
        path.addView(view);
    }

    private void addSuburban(Transport transport) {
        isSubwayPrevious = false;
        TextView view = DrawableUtil.getRoutingSuburbanTextView(getContext(), transport.name);
        setDefaultPaddingsMargins(view);
        path.addView(view);
    }

    private void addOnFoot(RouteSection section) {
        isSubwayPrevious = false;
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout attributes from XML are not applied
        // and addView gives it default LinearLayout parameters.
        RelativeLayout view = (RelativeLayout) vi.inflate(R.layout.route_section_onfoot_layout, null);
        ((TextView) view.findViewById(R.id.distance)).setText(section.distance);
        path.addView(view);
	}

    private void addSubway(Transport transport, RouteSection section) {
        // The first point of the first polyline, or null when the polylines or their points are
        // missing or empty. It picks the region whose id selects the metro icon.
        Point location = (section.polylines != null &&
                section.polylines.size() > 0 &&
                section.polylines.get(0).getPoints() != null &&
                section.polylines.get(0).getPoints().size() > 0
                ) ? section.polylines.get(0).getPoints().get(0) : null;
        ImageView img = DrawableUtil.getRoutingMetroImageView(getContext(), new SettingsManager().getRegion(location).id, ColorUtil.getColor(transport.color));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();
        // The left margin comes from the metro negative-margin dimension instead of the side
        // padding when the previous icon was also a metro icon.
        params.setMargins(
                isSubwayPrevious ? dims.alternative_routes_section_metro_negative_margin : dims.alternative_routes_section_padding_side,
                dims.alternative_routes_section_padding_top,
                dims.alternative_routes_section_padding_side,
                0
        );
        img.setLayoutParams(params);
        path.addView(img);
        // Set only after the icon is added, so it affects the next addSubway call and not this
        // one.
        isSubwayPrevious = true;
    }

    private void addBatch(Set<Type> types) {
        isSubwayPrevious = false;
        int offset = getResources().getDimensionPixelSize(R.dimen.route_section_vehicle_icon_margin);
        RelativeLayout batch = DrawableUtil.getRoutingVehicleBatch(getContext(), types);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) batch.getLayoutParams();
        // The top margin shrinks by one offset per type beyond the first. For example, 3 types
        // with offset 4 px and top padding 10 px give 10 - 2 * 4 = 2 px. Enough types can make it
        // negative.
        params.setMargins(
                dims.alternative_routes_section_padding_side,
                dims.alternative_routes_section_padding_top - (types.size() - 1) * offset,
                dims.alternative_routes_section_padding_side,
                0
        );
        batch.setLayoutParams(params);
        path.addView(batch);
    }

    /**
     * EventBus calls this by its onEvent name for each posted SavedRouteEvent. Events for other
     * uris are ignored, and evt.route must not be null.
     */
    public void onEvent(SavedRouteEvent evt) {
        if (evt.route.getUri().equals(route.getUri())) {
            route.setIsBookmarked(true);
            drawButtonSave();
            changeBookmark();
        }
    }

    /**
     * Pixel sizes are read once per card, so the add methods do not query resources for every
     * icon.
     */
    static class Dimensions {
        // dimensions
        public int alternative_routes_section_padding_side;
        public int alternative_routes_section_padding_top;
        public int alternative_routes_section_metro_negative_margin;
        public int route_section_vehicle_icon_size;
        public int vehicle_textview_left_padding;
        public int vehicle_textview_top_padding;
        public int vehicle_textview_right_padding;
        public int vehicle_textview_bottom_padding;
        public Dimensions(final Resources res) {
            alternative_routes_section_padding_side = res.getDimensionPixelSize(R.dimen.alternative_routes_section_padding_side);
            alternative_routes_section_padding_top = res.getDimensionPixelSize(R.dimen.alternative_routes_section_padding_top);
            alternative_routes_section_metro_negative_margin = res.getDimensionPixelSize(R.dimen.alternative_routes_section_metro_negative_margin);
            route_section_vehicle_icon_size = res.getDimensionPixelSize(R.dimen.route_section_vehicle_icon_size);

            vehicle_textview_left_padding = res.getDimensionPixelSize(R.dimen.vehicle_textview_left_padding);
            vehicle_textview_top_padding = res.getDimensionPixelSize(R.dimen.vehicle_textview_top_padding);
            vehicle_textview_right_padding = res.getDimensionPixelSize(R.dimen.vehicle_textview_right_padding);
            vehicle_textview_bottom_padding = res.getDimensionPixelSize(R.dimen.vehicle_textview_bottom_padding);
        }
    }

    /**
     * currentPosition is the card's stored position, so RouteAlternativesLayout receives the page
     * index plus one.
     */
    public interface BookmarkListener {
        public void bookmarkChanged(Route route, int currentPosition);
    }
}
