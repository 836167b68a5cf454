/*
 * Static analytics helpers take app models apart into the plain ids, names, counts and flags that
 * events carry, then pass them to reportEvent or to log methods inherited from GenaAppAnalytics.
 * Every call takes an event name followed by alternating keys and values. No helper keeps state.
 * Most send at once; promolibShown waits for the first user that UserManager emits. A few helpers
 * also reshape their input first: they join lists into strings or map a route, camera or place
 * enum onto an analytics enum.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.content.Context;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.account.settings.CacheModel;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.feature.FeatureCountryProvider;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.service.auth.User;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;

/**
 * The app's analytics events that take its models; the events of plain values are in
 * GenaAppAnalytics, which this class extends, so that all of them are called as M's.
 */
public class M extends GenaAppAnalytics {

    /**
     * All members are static, so the constructor is protected: outside code can't make instances,
     * but the class can still be extended.
     */
    protected M() {
    }

    // Transport

    public static void addBookmarkFromModel(TransportModel transport, boolean authorized, TransportAddBookmarkSource source, boolean state) {
        // Only the line id, the raw type and the name are taken from the model. The caller's
        // authorized, source and state flags go through unchanged.
        logTransportAddBookmark(transport.getLineId(), transport.getType().getRawType(), transport.getName(), authorized, source, state);
    }

    public static void tapStopCard(TransportModel transport, ru.yandex.yandexbus.inhouse.transport.card.items.Stop stop) {
        // route_id is the transport's line id; the stop's id and name come from the card item.
        reportEvent("transport.tap-stop-card", "route_id", transport.getLineId(), "stop_id", stop.getId(), "stop_name", stop.getName());
    }

    public static void tapFavoriteTransportRoute(Transport transport, boolean authorized, FavoriteTapFavoriteTransportRouteSource source) {
        // This takes the synced Transport, not a TransportModel. Its line id and title name the
        // route.
        reportEvent("favorite.tap-favorite-transport-route", "route_id", transport.getLineId(), "route_name", transport.getTitle(),
                "authorized", authorized, "source", source);
    }

    public static void deleteFavoriteTransport(Transport transport, boolean authorized) {
        reportEvent("favorite.delete-favorite-transport", "route_id", transport.getLineId(), "route_name", transport.getTitle(),
                "authorized", authorized);
    }

    // Routes

    public static void favoriteRoute(RouteModel route) {
        reportEvent("route.favorite", "uri", route.getUri(), "route_type", route.getRouteType());
    }

    public static void rateRoute(RouteRate rate, @Nullable String uri) {
        // A null uri is passed through to the event as it is.
        reportEvent("route.rate", "rate", rate, "uri", uri);
    }

    public static void changeRouteDetailsState(RouteModel route, RouteDetailsChangeStateState state) {
        reportEvent("route-details.change-state", "uri", route.getUri(), "route_type", route.getRouteType(), "state", state);
    }

    public static void routeDetailsViewType(RouteModel route, int position, boolean collapsed) {
        // The type sent is the openDetailsType mapping, not the route type. For example, a BIKE
        // route and a MASSTRANSIT route both report TRANSPORT.
        reportEvent("route-details.view-type", "uri", route.getUri(), "pos", position, "type", openDetailsType(route.getRouteType()),
                "collapsed", collapsed);
    }

    /**
     * Only TAXI and PEDESTRIAN have their own analytics value. Every other RouteType falls to
     * TRANSPORT.
     */
    static RouteOpenRouteDetailsViewType openDetailsType(RouteType routeType) {
        switch (routeType) {
            case TAXI:
                return RouteOpenRouteDetailsViewType.TAXI;
            case PEDESTRIAN:
                return RouteOpenRouteDetailsViewType.PEDESTRIAN;
            default:
                return RouteOpenRouteDetailsViewType.TRANSPORT;
        }
    }

    /**
     * Nothing is sent without a route.
     */
    public static void sendRouteStartRouting(@Nullable RouteModel route, RouteStartRoutingSource source) {
        if (route != null) {
            // Only the departure and destination points are read from the route.
            startRouting(source, route.getDeparture().getPoint(), route.getDestination().getPoint());
        }
    }

    /**
     * The taxi's operator, and whether its app opens (installed) or the store does.
     */
    public static void tapTaxi(TaxiRouteModel taxi, boolean installed) {
        reportEvent("route.tap-taxi", "taxi", taxi.getRideInfo().getTaxiOperator(),
                "action", installed ? RouteTapTaxiAction.OPEN_TAXI : RouteTapTaxiAction.INSTALL_APP);
    }

    public static void switchOnGuidanceAlarm(RouteModel route, String sessionId, boolean fromNotification,
                                             List<String> nearestStopIds, List<String> preNearestStopIds,
                                             List<String> lastNearestStopIds) {
        // Each stop list is joined with a comma and no space, so ["a","b"] becomes "a,b" and an
        // empty list becomes an empty string. The source is "notification" or "route", chosen by
        // fromNotification.
        reportEvent("guidance.alarm-switch-on", "uri", route.getUri(), "session_id", sessionId,
                "source", fromNotification ? "notification" : "route",
                "nearest_stops", String.join(",", nearestStopIds),
                "pre_nearest_stops", String.join(",", preNearestStopIds),
                "last_nearest_stops", String.join(",", lastNearestStopIds));
    }

    // Map

    /**
     * A gesture is the user's (manual) turn of the map, anything else the app's (system).
     */
    public static void logMapChangeCompassState(MapChangeCompassState state, @Nullable CameraUpdateSource source,
                                                @Nullable CameraController.Background background) {
        // A null source stays null, a GESTURES source becomes MANUAL, and any other source becomes
        // SYSTEM. The background goes through backgroundName and valueOf, so that name must match
        // a MapChangeCompassBackground constant, or valueOf throws IllegalArgumentException.
        logMapChangeCompass(state,
                source == null ? null : source == CameraUpdateSource.GESTURES ? MapChangeCompassSource.MANUAL : MapChangeCompassSource.SYSTEM,
                background == null ? null : MapChangeCompassBackground.valueOf(backgroundName(background)));
    }

    /**
     * The name of the analytics background that the camera's background is: a route's map is the
     * route details'.
     */
    static String backgroundName(CameraController.Background background) {
        // Every other value keeps its own name, so MAP is sent as "MAP".
        return background == CameraController.Background.ROUTE ? "ROUTE_DETAILS" : background.name();
    }

    /**
     * Only home and work are places of the user's own.
     */
    public static void logPlaceClick(Place place) {
        if (place.getType() != Place.Type.UNKNOWN) {
            // The lookup is by name, so each Place.Type other than UNKNOWN needs a
            // MapTapMyPointType constant of the same name; otherwise valueOf throws
            // IllegalArgumentException.
            logMapTapMyPoint(MapTapMyPointType.valueOf(place.getType().name()));
        }
    }

    // Regions

    public static void regionChangeClicked(CityLocationInfo region) {
        reportEvent("settings.change-region", "region", region.getName(), "region_id", region.getId());
    }

    public static void showCurrentRegion(FeatureCountryProvider countryProvider, CityLocationInfo region) {
        // The country is read from the provider's mergeProvider at the time of the call.
        reportEvent("settings.show-region", "country", countryProvider.mergeProvider.getCountry(),
                "region", region.getName(), "region_id", region.getId());
    }

    public static void selectRegion(FeatureCountryProvider countryProvider, CityLocationInfo current, CityLocationInfo selected) {
        // Both regions are sent by name, but only the selected region's id is sent.
        reportEvent("settings.select-region", "country", countryProvider.mergeProvider.getCountry(),
                "from", current.getName(), "to", selected.getName(), "region_id", selected.getId());
    }

    // Carsharing operators

    /**
     * The carsharing layer's state and the operators that are on and off.
     */
    public static void logCarshareOperators(State state, List<Pair<String, Boolean>> operators) {
        // The operators are split into two lists by their flag, keeping input order.
        StringBuilder enabled = new StringBuilder();
        StringBuilder disabled = new StringBuilder();
        for (Pair<String, Boolean> operator : operators) {
            StringBuilder list = operator.getSecond() ? enabled : disabled;
            // A separator goes before every name except the first. For example, (A, true), (B,
            // false), (C, true) give enabled "A, C" and disabled "B". An empty list gives two
            // empty strings.
            list.append(list.length() == 0 ? "" : ", ").append(operator.getFirst());
        }
        // Only State.ON counts as visible; any other state is sent as false.
        logVisibility(enabled.toString(), disabled.toString(), state == State.ON);
    }

    // Road events

    /**
     * Each road-event category with whether it is shown.
     */
    public static void observeAlertCategories(java.util.Map<com.yandex.mapkit.road_events.EventType,
            ru.yandex.yandexbus.inhouse.common.util.Property<State>> categories) {
        // The list is built as alternating key and value so it can be passed to reportEvent's
        // varargs. Pairs follow the map's iteration order.
        List<Object> keysAndValues = new java.util.ArrayList<>();
        for (java.util.Map.Entry<com.yandex.mapkit.road_events.EventType, ru.yandex.yandexbus.inhouse.common.util.Property<State>> entry
                : categories.entrySet()) {
            // An EventType named X_Y becomes the key "x_y". Locale.US keeps the case change the
            // same on every device locale.
            keysAndValues.add(entry.getKey().name().toLowerCase(java.util.Locale.US));
            // The value is true only when the category's property holds State.ON.
            keysAndValues.add(entry.getValue().getValue() == State.ON);
        }
        reportEvent("map.observe-alert-categories", keysAndValues.toArray());
    }

    // Velobike

    /**
     * The station's bikes and free places, sent once its card has loaded.
     */
    public static void sendVelobikeStationState(ru.yandex.yandexbus.inhouse.model.VelobikeStation station, String businessId) {
        // Occupied counts are derived as total minus free. For example, 20 places with 5 free
        // sends 15 bikes and 5 free places; electric places are counted the same way.
        logMapShowVelobikeCard(businessId, station.getTotalPlaces() - station.getFreePlaces(), station.getFreePlaces(),
                station.getTotalElectricPlaces() - station.getFreeElectricPlaces(), station.getFreeElectricPlaces());
    }

    /**
     * The same counts when the card is opened full, with the station's phone and the distance to it.
     */
    public static void sendVelobikeStationPlaces(ExtendedVelobikeStation extended, double distance, String businessId) {
        ru.yandex.yandexbus.inhouse.model.VelobikeStation station = extended.station.get();
        List<com.yandex.mapkit.search.Phone> phones = extended.geoModel.getPhones();
        // Only the first phone's formatted number is sent, or null when the station has none. The
        // distance is cut to an int, so 12.9 is sent as 12.
        logMapOpenVelobikeView(businessId, station.getTotalPlaces() - station.getFreePlaces(), station.getFreePlaces(),
                station.getTotalElectricPlaces() - station.getFreeElectricPlaces(), station.getFreeElectricPlaces(),
                phones.isEmpty() ? null : phones.get(0).getFormattedNumber(), (int) distance);
    }

    public static void callVelobikeStation(ExtendedVelobikeStation station, String businessId) {
        reportEvent("velobike.call", "stop_id", businessId);
    }

    public static void openVelobikeContact(ExtendedVelobikeStation station) {
        // The stop id is the station's business id from its geo model.
        reportEvent("velobike.open-contact", "stop_id", station.geoModel.getBusinessId());
    }

    public static void planVelobikeRoute(ExtendedVelobikeStation station, double distance) {
        // The distance is cut to an int before it is sent.
        reportEvent("velobike.make-route", "stop_id", station.geoModel.getBusinessId(), "distance", (int) distance);
    }

    // Promo

    public static void logPromoClick(ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel promo) {
        reportEvent("profile.tap-promo", "app", promo.getApp(), "state", promo.getState());
    }

    /**
     * Sent once the current user is known, with the ad's texts.
     */
    public static void promolibShown(UserManager userManager, @Nullable Locale locale, NativeGenericAd ad, String blockId) {
        // The ad's assets are read now, before the user is known. When there are none, the title
        // and text are sent as null.
        NativeAdAssets assets = ad.getAdAssets();
        // take(1) sends the event once, for the first user emitted, whenever that comes. Only a
        // User.Authorized counts as authorized.
        userManager.users().take(1).subscribe(user -> reportEvent("promolib.shown", "block_id", blockId,
                "title", assets == null ? null : assets.getTitle(), "text", assets == null ? null : assets.getBody(),
                "authorized", user instanceof User.Authorized, "locale", locale));
    }

    // Session

    /**
     * The parameters that hold for the whole session: the map cache's size, the locale, the
     * current region, and whether the profile shows the new promo codes badge.
     */
    public static void sendGlobalParameters(Context context, SettingsService settings, CacheModel cache, boolean promoBadge) {
        // The locale is the first in the configuration's list. The region is the current city name
        // at the time of the call.
        reportEvent("application.get-global-parameters", "cache_size", cache.timeMillis,
                "locale", context.getResources().getConfiguration().getLocales().get(0),
                "region", settings.regionSettings.getRegionProperty().getCurrentCityName(), "promocodes_badge", promoBadge);
    }
}
