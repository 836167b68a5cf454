/*
 * Sends named analytics events, each with a map of text parameters, through the AppAnalytics
 * singleton. Each log method builds a new HashMap and puts the caller's values into it as text. It
 * turns each enum argument into a fixed string with a switch, then passes the event name and the
 * map to reportEventWithParams. Events that carry no data call the library's name-only
 * reportEvent. A second group of thin methods either forwards to one of those log methods or goes
 * through the protected varargs reportEvent helper, which turns key and value pairs into the same
 * kind of map by a generic rule. The class holds no fields and every method is static, so calls
 * share no state; the one required order is that a loading report takes the start time returned
 * earlier by stopLoadStarted or by a caller's own clock reading.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yandex.android.appanalytics.AppAnalytics;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.account.settings.map.MapMode;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.route.SelectPointSource;
import ru.yandex.yandexbus.inhouse.service.auth.Uid;

/**
 * All members are static and there are no fields, so the class only holds the event methods and
 * the enum types they accept. Every reporting path ends in a call on AppAnalytics.getInstance(),
 * and reportEvent is the one protected member.
 */
public class GenaAppAnalytics {

    /**
     * Passes the caller's map to the library with no conversion, so values of any type reach
     * reportEventWithParams as they are. reportExperiments forwards its String-valued map here,
     * which the wildcard parameter type accepts.
     */
    public static void logGetExperimentsInfo(Map<String, ?> expInfo) {
        AppAnalytics.getInstance().reportEventWithParams("application.get-experiments-info", expInfo);
    }

    /**
     * Reports the settings snapshot for a starting session in one call. Booleans and ints go
     * through String.valueOf, so authorized true becomes "true" and a battery charge of 87 becomes
     * "87". Each enum argument adds its key only when it is non-null, and nothing here checks the
     * range of the numbers.
     */
    public static void logApplicationStartSession(
            boolean authorized,
            int stopCount,
            int routeCount,
            ApplicationStartSessionTraffic traffic,
            ApplicationStartSessionFavoritesOnMap favoritesOnMap,
            ApplicationStartSessionRoadAlerts alerts,
            String achievements,
            ApplicationStartSessionMapView mapView,
            boolean zoomButtons,
            boolean mapTurn,
            int batteryCharge,
            boolean alarm,
            boolean pushPermission,
            boolean velobike,
            int transportFavorites,
            boolean homeSaved,
            boolean workSaved
    ) {
        // A new map per call keeps one event's parameters apart from the next. HashMap also
        // accepts the null Strings that some of the puts below may store.
        Map<String, String> params = new HashMap<>();
        params.put("authorized", String.valueOf(authorized));
        params.put("stop_count", String.valueOf(stopCount));
        params.put("route_count", String.valueOf(routeCount));

        // A null traffic argument leaves the traffic key out instead of sending a placeholder. The
        // default branch does the same for any constant later added to the enum without a matching
        // case.
        if (traffic != null) {
            switch (traffic) {

                case ON:
                    params.put("traffic", "on");
                    break;

                case OFF:
                    params.put("traffic", "off");
                    break;

                default:
                    break;
            }
        }

        if (favoritesOnMap != null) {
            switch (favoritesOnMap) {

                case ON:
                    params.put("favorites_on_map", "on");
                    break;

                case OFF:
                    params.put("favorites_on_map", "off");
                    break;

                default:
                    break;
            }
        }

        if (alerts != null) {
            switch (alerts) {

                case ON:
                    params.put("road_alerts", "on");
                    break;

                case OFF:
                    params.put("road_alerts", "off");
                    break;

                default:
                    break;
            }
        }

        // Stored without conversion, so a null achievements String sits under its key as a null
        // value. The enum-driven keys above are absent instead when their argument is null.
        params.put("achievements", achievements);

        // The same three map modes appear in the end-session report, but there the key is view
        // while here it is map_view. The two events therefore do not share a key name for this
        // value.
        if (mapView != null) {
            switch (mapView) {

                case SCHEME:
                    params.put("map_view", "scheme");
                    break;

                case SATELLITE:
                    params.put("map_view", "satellite");
                    break;

                case HYBRID:
                    params.put("map_view", "hybrid");
                    break;

                default:
                    break;
            }
        }

        // zoom_buttons and map_turn here correspond to buttons and turn in the end-session report.
        // Renaming any key changes the parameter the analytics side receives.
        params.put("zoom_buttons", String.valueOf(zoomButtons));
        params.put("map_turn", String.valueOf(mapTurn));
        params.put("battery_charge", String.valueOf(batteryCharge));
        params.put("alarm", String.valueOf(alarm));
        params.put("push_permission", String.valueOf(pushPermission));
        params.put("velobike", String.valueOf(velobike));
        params.put("transport_favorites", String.valueOf(transportFavorites));
        // Fixed to the text "false"; no argument feeds it, so every start-session event carries
        // the same value.
        params.put("voice_over", "false");
        params.put("home_saved", String.valueOf(homeSaved));
        params.put("work_saved", String.valueOf(workSaved));
        AppAnalytics.getInstance().reportEventWithParams("application.start-session", params);
    }

    /**
     * Reports the closing state of a session: the start-session fields plus battery consumption,
     * session duration, whether the map and transport marks were shown, and a preformatted mark
     * timestamp. Nulls behave as at start: enum keys are dropped and null Strings are stored as
     * null values.
     */
    public static void logApplicationEndSession(
            boolean authorized,
            int stopCount,
            int routeCount,
            ApplicationEndSessionTraffic traffic,
            ApplicationEndSessionFavoritesOnMap favoritesOnMap,
            ApplicationEndSessionRoadAlerts roadAlerts,
            ApplicationEndSessionView view,
            boolean buttons,
            boolean turn,
            int batteryCharge,
            int batteryConsumption,
            int sessionDuration,
            boolean alarm,
            boolean mapShown,
            boolean transportMarksShown,
            String markShowTimestamp,
            int transportFavorites
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("authorized", String.valueOf(authorized));
        params.put("stop_count", String.valueOf(stopCount));
        params.put("route_count", String.valueOf(routeCount));

        if (traffic != null) {
            switch (traffic) {

                case ON:
                    params.put("traffic", "on");
                    break;

                case OFF:
                    params.put("traffic", "off");
                    break;

                default:
                    break;
            }
        }

        if (favoritesOnMap != null) {
            switch (favoritesOnMap) {

                case ON:
                    params.put("favorites_on_map", "on");
                    break;

                case OFF:
                    params.put("favorites_on_map", "off");
                    break;

                default:
                    break;
            }
        }

        if (roadAlerts != null) {
            switch (roadAlerts) {

                case ON:
                    params.put("road_alerts", "on");
                    break;

                case OFF:
                    params.put("road_alerts", "off");
                    break;

                default:
                    break;
            }
        }

        // The map mode goes under view here rather than map_view. SCHEME, SATELLITE and HYBRID map
        // to the same lowercase words as at start.
        if (view != null) {
            switch (view) {

                case SCHEME:
                    params.put("view", "scheme");
                    break;

                case SATELLITE:
                    params.put("view", "satellite");
                    break;

                case HYBRID:
                    params.put("view", "hybrid");
                    break;

                default:
                    break;
            }
        }

        params.put("buttons", String.valueOf(buttons));
        params.put("turn", String.valueOf(turn));
        params.put("battery_charge", String.valueOf(batteryCharge));
        // battery_consumption and session_duration are plain ints from the caller, and no unit
        // conversion happens here. A span measured in milliseconds has to be turned into the
        // wanted unit before the call, for example with toSeconds below.
        params.put("battery_consumption", String.valueOf(batteryConsumption));
        params.put("session_duration", String.valueOf(sessionDuration));
        params.put("alarm", String.valueOf(alarm));
        params.put("map_shown", String.valueOf(mapShown));
        params.put("transport_marks_shown", String.valueOf(transportMarksShown));
        // The caller formats the timestamp, and it is stored unchanged, null included.
        params.put("mark_show_timestamp", markShowTimestamp);
        params.put("transport_favorites", String.valueOf(transportFavorites));
        // As at start, voice_over is the constant "false".
        params.put("voice_over", "false");
        AppAnalytics.getInstance().reportEventWithParams("application.end-session", params);
    }

    /**
     * Records one search request. The query text and request id go out untouched, and count is an
     * int sent as decimal text such as "12". The type and input enums each map to a single
     * lowercase word.
     */
    public static void logMapSearch(MapSearchType type, String text, MapSearchInput input, String reqId, int count) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case TRANSPORT:
                    params.put("type", "transport");
                    break;

                case ADDRESS:
                    params.put("type", "address");
                    break;

                case PLACES:
                    params.put("type", "places");
                    break;

                // EMPTY is a real value, sent as the word empty. A null type drops the type key
                // instead, so the two cases stay distinct in the data.
                case EMPTY:
                    params.put("type", "empty");
                    break;

                default:
                    break;
            }
        }

        params.put("text", text);

        if (input != null) {
            switch (input) {

                case TEXT:
                    params.put("input", "text");
                    break;

                case SUGGEST:
                    params.put("input", "suggest");
                    break;

                case HISTORY:
                    params.put("input", "history");
                    break;

                default:
                    break;
            }
        }

        // The key is written reqId here, while the place methods below use reqid. Keys are
        // case-sensitive strings, so the two arrive as different parameters.
        params.put("reqId", reqId);
        params.put("count", String.valueOf(count));
        AppAnalytics.getInstance().reportEventWithParams("map.search", params);
    }

    /**
     * Each of the eleven MapLocateUserBackground constants has a case, so any non-null argument
     * yields a background key. The separators are written into each string rather than taken from
     * the names: SHOW_ON_MAP becomes show_on_map with underscores, while STOP_CARD becomes
     * stop-card with a hyphen. reportMyLocationClick always passes MAP.
     */
    public static void logMapLocateUser(MapLocateUserBackground background) {
        Map<String, String> params = new HashMap<>();

        if (background != null) {
            switch (background) {

                case MAP:
                    params.put("background", "map");
                    break;

                case SHOW_ON_MAP:
                    params.put("background", "show_on_map");
                    break;

                case STOP_CARD:
                    params.put("background", "stop-card");
                    break;

                case PLACE_CARD:
                    params.put("background", "place-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("background", "transport-card");
                    break;

                case BUSROUTE_CARD:
                    params.put("background", "busroute-card");
                    break;

                case ROUTE_DETAILS:
                    params.put("background", "route-details");
                    break;

                case SEARCH_RESULTS:
                    params.put("background", "search-results");
                    break;

                case CARSHARING:
                    params.put("background", "carsharing");
                    break;

                case ROAD_ALERT:
                    params.put("background", "road-alert");
                    break;

                case VELOBIKE:
                    params.put("background", "velobike");
                    break;

                default:
                    break;
            }
        }

        // The event is reported even when background is null; the map is then empty, so the event
        // is still counted without its one parameter.
        AppAnalytics.getInstance().reportEventWithParams("map.locate-user", params);
    }

    /**
     * source maps BUTTON to button and MAP to map, and background uses the same eleven strings as
     * the locate-user event. Either key is left out when its argument is null. reportMapZoomIn
     * fixes background to MAP.
     */
    public static void logMapZoomIn(MapZoomInSource source, MapZoomInBackground background) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case BUTTON:
                    params.put("source", "button");
                    break;

                case MAP:
                    params.put("source", "map");
                    break;

                default:
                    break;
            }
        }

        if (background != null) {
            switch (background) {

                case MAP:
                    params.put("background", "map");
                    break;

                case SHOW_ON_MAP:
                    params.put("background", "show_on_map");
                    break;

                case STOP_CARD:
                    params.put("background", "stop-card");
                    break;

                case PLACE_CARD:
                    params.put("background", "place-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("background", "transport-card");
                    break;

                case BUSROUTE_CARD:
                    params.put("background", "busroute-card");
                    break;

                case ROUTE_DETAILS:
                    params.put("background", "route-details");
                    break;

                case SEARCH_RESULTS:
                    params.put("background", "search-results");
                    break;

                case CARSHARING:
                    params.put("background", "carsharing");
                    break;

                case ROAD_ALERT:
                    params.put("background", "road-alert");
                    break;

                case VELOBIKE:
                    params.put("background", "velobike");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.zoom-in", params);
    }

    /**
     * Uses its own enum types but sends the same strings as zoom-in, for example ROUTE_DETAILS as
     * route-details. A background added to one of these enums needs its own case here; otherwise
     * it falls to default and the background key is dropped.
     */
    public static void logMapZoomOut(MapZoomOutSource source, MapZoomOutBackground background) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case BUTTON:
                    params.put("source", "button");
                    break;

                case MAP:
                    params.put("source", "map");
                    break;

                default:
                    break;
            }
        }

        if (background != null) {
            switch (background) {

                case MAP:
                    params.put("background", "map");
                    break;

                case SHOW_ON_MAP:
                    params.put("background", "show_on_map");
                    break;

                case STOP_CARD:
                    params.put("background", "stop-card");
                    break;

                case PLACE_CARD:
                    params.put("background", "place-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("background", "transport-card");
                    break;

                case BUSROUTE_CARD:
                    params.put("background", "busroute-card");
                    break;

                case ROUTE_DETAILS:
                    params.put("background", "route-details");
                    break;

                case SEARCH_RESULTS:
                    params.put("background", "search-results");
                    break;

                case CARSHARING:
                    params.put("background", "carsharing");
                    break;

                case ROAD_ALERT:
                    params.put("background", "road-alert");
                    break;

                case VELOBIKE:
                    params.put("background", "velobike");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.zoom-out", params);
    }

    /**
     * Reports a stop card being shown. The stop id and name go out as given, and the four route
     * counts and the taxi position are ints sent as decimal text. For 3 predicted and 2 scheduled
     * routes out of 7, predicted_routes is "3", schedule_routes is "2" and total_routes is "7";
     * nothing here checks that the parts fit the total.
     */
    public static void logMapShowStopCard(
            MapShowStopCardSource source,
            String stopId,
            String stopName,
            MapShowStopCardType type,
            boolean bookmark,
            int predictedRoutes,
            int scheduleRoutes,
            int intervalRoutes,
            int totalRoutes,
            int taxiPos
    ) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case MAP:
                    params.put("source", "map");
                    break;

                case TRANSPORT_VIEW:
                    params.put("source", "transport-view");
                    break;

                case FAVORITES:
                    params.put("source", "favorites");
                    break;

                case URL:
                    params.put("source", "url");
                    break;

                // BACK is a source only for the card; the stop-view source enum has no such
                // constant.
                case BACK:
                    params.put("source", "back");
                    break;

                case ROUTE:
                    params.put("source", "route");
                    break;

                default:
                    break;
            }
        }

        params.put("stop_id", stopId);
        params.put("stop_name", stopName);

        // The stop type maps RAILWAY_STATION to railway-station with a hyphen, while UNDERGROUND
        // and URBAN become single words. The stop-view, bookmark, report-problem and favorite-tap
        // events use the same three strings.
        if (type != null) {
            switch (type) {

                case UNDERGROUND:
                    params.put("type", "underground");
                    break;

                case RAILWAY_STATION:
                    params.put("type", "railway-station");
                    break;

                case URBAN:
                    params.put("type", "urban");
                    break;

                default:
                    break;
            }
        }

        params.put("bookmark", String.valueOf(bookmark));
        params.put("predicted_routes", String.valueOf(predictedRoutes));
        params.put("schedule_routes", String.valueOf(scheduleRoutes));
        params.put("interval_routes", String.valueOf(intervalRoutes));
        params.put("total_routes", String.valueOf(totalRoutes));
        params.put("taxi_pos", String.valueOf(taxiPos));
        AppAnalytics.getInstance().reportEventWithParams("map.show-stop-card", params);
    }

    /**
     * Reports the full stop view. Source, stop type and the bookmark flag work as for the card. It
     * also adds a taxi key from a four-value enum whose BOTH and EMPTY constants are sent as both
     * and empty.
     */
    public static void logMapOpenStopView(
            MapOpenStopViewSource source,
            String stopId,
            String stopName,
            MapOpenStopViewType type,
            boolean bookmark,
            MapOpenStopViewTaxi taxi,
            int taxiPos
    ) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case MAP:
                    params.put("source", "map");
                    break;

                case TRANSPORT_VIEW:
                    params.put("source", "transport-view");
                    break;

                case FAVORITES:
                    params.put("source", "favorites");
                    break;

                case URL:
                    params.put("source", "url");
                    break;

                case ROUTE:
                    params.put("source", "route");
                    break;

                default:
                    break;
            }
        }

        params.put("stop_id", stopId);
        params.put("stop_name", stopName);

        if (type != null) {
            switch (type) {

                case UNDERGROUND:
                    params.put("type", "underground");
                    break;

                case RAILWAY_STATION:
                    params.put("type", "railway-station");
                    break;

                case URBAN:
                    params.put("type", "urban");
                    break;

                default:
                    break;
            }
        }

        params.put("bookmark", String.valueOf(bookmark));

        // EMPTY sends the word empty, while a null argument leaves the key out, so "no taxi" and
        // "not given" stay distinguishable.
        if (taxi != null) {
            switch (taxi) {

                case YANDEX:
                    params.put("taxi", "yandex");
                    break;

                case UBER:
                    params.put("taxi", "uber");
                    break;

                case BOTH:
                    params.put("taxi", "both");
                    break;

                case EMPTY:
                    params.put("taxi", "empty");
                    break;

                default:
                    break;
            }
        }

        // taxi_pos is sent even when the taxi key is absent. An int always yields text, so the
        // receiver gets a number such as "0" whatever the taxi argument was.
        params.put("taxi_pos", String.valueOf(taxiPos));
        AppAnalytics.getInstance().reportEventWithParams("map.open-stop-view", params);
    }

    /**
     * Events without parameters call the library's name-only reportEvent, not the local varargs
     * helper of the same name, so no parameter map is built.
     */
    public static void logMapOpenSearch() {
        AppAnalytics.getInstance().reportEvent("map.open-search");
    }

    /**
     * Sends the action as open or close; with a null action the event still goes out with an empty
     * map. transportDiscloseRouteList forwards here unchanged.
     */
    public static void logTransportDiscloseRouteList(TransportDiscloseRouteListAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case OPEN:
                    params.put("action", "open");
                    break;

                case CLOSE:
                    params.put("action", "close");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("transport.disclose-route-list", params);
    }

    /**
     * Reports a stop bookmark toggle. The stop type uses the same switch mapping as the stop-card
     * events, and transport_count is an int sent as text. authorized and state are sent as "true"
     * or "false", and routeId goes out unchanged, null included.
     */
    public static void logStopAddBookmark(String stopId, String stopName, StopAddBookmarkType type, int transportCount, boolean authorized, String routeId, boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("stop_name", stopName);

        if (type != null) {
            switch (type) {

                case UNDERGROUND:
                    params.put("type", "underground");
                    break;

                case RAILWAY_STATION:
                    params.put("type", "railway-station");
                    break;

                case URBAN:
                    params.put("type", "urban");
                    break;

                default:
                    break;
            }
        }

        params.put("transport_count", String.valueOf(transportCount));
        params.put("authorized", String.valueOf(authorized));
        params.put("route_id", routeId);
        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("stop.add-bookmark", params);
    }

    /**
     * Sends four identifiers exactly as passed, with no conversion or check, so null ids are
     * stored as null values.
     */
    public static void logStopTapTransportCard(String transportId, String routeId, String threadId, String stopId) {
        Map<String, String> params = new HashMap<>();

        params.put("transport_id", transportId);
        params.put("route_id", routeId);
        params.put("thread_id", threadId);
        params.put("stop_id", stopId);
        AppAnalytics.getInstance().reportEventWithParams("stop.tap-transport-card", params);
    }

    /**
     * Only the stop's id, its name and its mapped type are sent; no description of the problem is
     * part of the event.
     */
    public static void logStopReportProblem(String stopId, String stopName, StopReportProblemType type) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("stop_name", stopName);

        if (type != null) {
            switch (type) {

                case UNDERGROUND:
                    params.put("type", "underground");
                    break;

                case RAILWAY_STATION:
                    params.put("type", "railway-station");
                    break;

                case URBAN:
                    params.put("type", "urban");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("stop.report-problem", params);
    }

    /**
     * This overload sends no parameters. The overload taking FavoritesAuthorizeSource further down
     * reports the same event name with a source key built by reportEvent.
     */
    public static void logFavoritesAuthorize() {
        AppAnalytics.getInstance().reportEvent("favorites.authorize");
    }

    /**
     * Sends the stop's identity, the same three-way type mapping as the other stop events, and the
     * authorization flag as "true" or "false".
     */
    public static void logFavoriteTapStopCard(String stopId, String stopName, FavoriteTapStopCardType type, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("stop_name", stopName);

        if (type != null) {
            switch (type) {

                case UNDERGROUND:
                    params.put("type", "underground");
                    break;

                case RAILWAY_STATION:
                    params.put("type", "railway-station");
                    break;

                case URBAN:
                    params.put("type", "urban");
                    break;

                default:
                    break;
            }
        }

        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("favorite.tap-stop-card", params);
    }

    /**
     * Only the route id and the authorization flag are sent for the tapped transport card.
     */
    public static void logFavoriteTapTransportCard(String routeId, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("route_id", routeId);
        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("favorite.tap-transport-card", params);
    }

    /**
     * Sends the stop id and the authorization flag under edit-favorite.appear.
     */
    public static void logEditFavoriteAppear(String stopId, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("edit-favorite.appear", params);
    }

    /**
     * deleteFavoriteRoute forwards here with the authorized flag. reportFavoriteRouteDeleted sends
     * the same event name with a source key instead, so events under this name carry one key set
     * or the other.
     */
    public static void logEditFavoriteRouteDelete(String uri, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("edit-favorite-route.delete", params);
    }

    /**
     * renameFavoriteRoute forwards here. reportFavoriteRouteRenamed uses the same event name but
     * sends only name and uri, without authorized.
     */
    public static void logEditFavoriteRouteSubmit(String name, String uri, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("name", name);
        params.put("uri", uri);
        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("edit-favorite-route.submit", params);
    }

    /**
     * state maps ON and OFF to on and off, and background uses the same eleven strings as the zoom
     * and locate events. reportJamsToggle turns its boolean into ON or OFF and fixes the
     * background to MAP.
     */
    public static void logLayersChangeTraffic(LayersChangeTrafficState state, LayersChangeTrafficBackground background) {
        Map<String, String> params = new HashMap<>();

        if (state != null) {
            switch (state) {

                case ON:
                    params.put("state", "on");
                    break;

                case OFF:
                    params.put("state", "off");
                    break;

                default:
                    break;
            }
        }

        if (background != null) {
            switch (background) {

                case MAP:
                    params.put("background", "map");
                    break;

                case SHOW_ON_MAP:
                    params.put("background", "show_on_map");
                    break;

                case STOP_CARD:
                    params.put("background", "stop-card");
                    break;

                case PLACE_CARD:
                    params.put("background", "place-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("background", "transport-card");
                    break;

                case BUSROUTE_CARD:
                    params.put("background", "busroute-card");
                    break;

                case ROUTE_DETAILS:
                    params.put("background", "route-details");
                    break;

                case SEARCH_RESULTS:
                    params.put("background", "search-results");
                    break;

                case CARSHARING:
                    params.put("background", "carsharing");
                    break;

                case ROAD_ALERT:
                    params.put("background", "road-alert");
                    break;

                case VELOBIKE:
                    params.put("background", "velobike");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("layers.change-traffic", params);
    }

    /**
     * EMPTY is a third state alongside on and off and is sent as empty.
     * reportLayersChangeShowFavorites forwards here.
     */
    public static void logLayersChangeShowFavorites(LayersChangeShowFavoritesState state) {
        Map<String, String> params = new HashMap<>();

        if (state != null) {
            switch (state) {

                case ON:
                    params.put("state", "on");
                    break;

                case OFF:
                    params.put("state", "off");
                    break;

                case EMPTY:
                    params.put("state", "empty");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("layers.change-show-favorites", params);
    }

    /**
     * cache_size is the caller's int as decimal text, in whatever unit that caller measured.
     * cacheCleared forwards here.
     */
    public static void logSettingsClearMapCache(int cacheSize) {
        Map<String, String> params = new HashMap<>();

        params.put("cache_size", String.valueOf(cacheSize));
        AppAnalytics.getInstance().reportEventWithParams("settings.clear-map-cache", params);
    }

    public static void logSettingsOpenAboutView() {
        AppAnalytics.getInstance().reportEvent("settings.open-about-view");
    }

    public static void logAboutOpenMoreYandexApps() {
        AppAnalytics.getInstance().reportEvent("about.open-more-yandex-apps");
    }

    public static void logAboutOpenLicenseAgreement() {
        AppAnalytics.getInstance().reportEvent("about.open-license-agreement");
    }

    public static void logAboutOpenDataSource() {
        AppAnalytics.getInstance().reportEvent("about.open-data-source");
    }

    /**
     * TRANSPORT, TAXI and PEDESTRIAN map to lowercase words. openRouteDetails calls this with pos
     * -1 and a null routing id, so those events carry pos "-1" and a routing_id key that holds
     * null.
     */
    public static void logRouteOpenRouteDetailsView(String uri, int pos, String routingId, RouteOpenRouteDetailsViewType type) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("pos", String.valueOf(pos));
        params.put("routing_id", routingId);

        if (type != null) {
            switch (type) {

                case TRANSPORT:
                    params.put("type", "transport");
                    break;

                case TAXI:
                    params.put("type", "taxi");
                    break;

                case PEDESTRIAN:
                    params.put("type", "pedestrian");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("route.open-route-details-view", params);
    }

    /**
     * swapRoutePoints and reportSwapPoints both end here, so calling both for one swap reports it
     * twice.
     */
    public static void logRouteSwitchRoutePoints() {
        AppAnalytics.getInstance().reportEvent("route.switch-route-points");
    }

    /**
     * Builds three optional keys: state as on or off, source as system or manual, and background
     * from the same eleven strings as the other map events. Each key is left out when its argument
     * is null.
     */
    public static void logMapChangeCompass(
            MapChangeCompassState state,
            MapChangeCompassSource source,
            MapChangeCompassBackground background
    ) {
        Map<String, String> params = new HashMap<>();

        if (state != null) {
            switch (state) {

                case ON:
                    params.put("state", "on");
                    break;

                case OFF:
                    params.put("state", "off");
                    break;

                default:
                    break;
            }
        }

        if (source != null) {
            switch (source) {

                case SYSTEM:
                    params.put("source", "system");
                    break;

                case MANUAL:
                    params.put("source", "manual");
                    break;

                default:
                    break;
            }
        }

        if (background != null) {
            switch (background) {

                case MAP:
                    params.put("background", "map");
                    break;

                case SHOW_ON_MAP:
                    params.put("background", "show_on_map");
                    break;

                case STOP_CARD:
                    params.put("background", "stop-card");
                    break;

                case PLACE_CARD:
                    params.put("background", "place-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("background", "transport-card");
                    break;

                case BUSROUTE_CARD:
                    params.put("background", "busroute-card");
                    break;

                case ROUTE_DETAILS:
                    params.put("background", "route-details");
                    break;

                case SEARCH_RESULTS:
                    params.put("background", "search-results");
                    break;

                case CARSHARING:
                    params.put("background", "carsharing");
                    break;

                case ROAD_ALERT:
                    params.put("background", "road-alert");
                    break;

                case VELOBIKE:
                    params.put("background", "velobike");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.change-compass", params);
    }

    /**
     * appearRoadAlert forwards here.
     */
    public static void logAddRoadAlertAppear() {
        AppAnalytics.getInstance().reportEvent("add-road-alert.appear");
    }

    /**
     * AddRoadAlertSubmitType has only CHAT, so any non-null type yields type chat. The coordinates
     * are floats turned into text by String.valueOf, so 55.75f gives "55.75". A float keeps about
     * seven significant digits, so any finer precision in the caller's coordinate is already gone
     * when it reaches this method.
     */
    public static void logAddRoadAlertSubmit(AddRoadAlertSubmitType type, String comment, float lat, float lon) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case CHAT:
                    params.put("type", "chat");
                    break;

                default:
                    break;
            }
        }

        params.put("comment", comment);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        AppAnalytics.getInstance().reportEventWithParams("add-road-alert.submit", params);
    }

    /**
     * reportRoadEvents passes its flag unchanged and trackRoadEventsDisabled passes the negation
     * of its flag. reportRoadEvents(false) and trackRoadEventsDisabled(true) therefore both send
     * state "false".
     */
    public static void logSettingsSetRoadAlerts(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.set-road-alerts", params);
    }

    /**
     * LIKE and DISLIKE map to like and dislike, and the alert id goes out as given. rateRoadAlert
     * and reportRoadEventRate both forward here unchanged.
     */
    public static void logMapRateRoadAlert(MapRateRoadAlertType type, String id) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case LIKE:
                    params.put("type", "like");
                    break;

                case DISLIKE:
                    params.put("type", "dislike");
                    break;

                default:
                    break;
            }
        }

        params.put("id", id);
        AppAnalytics.getInstance().reportEventWithParams("map.rate-road-alert", params);
    }

    /**
     * Reports a taxi tap on a stop. price and text are preformatted Strings stored unchanged, and
     * wait_time is an int, so 5 is sent as "5". Provider, action and design are optional enums
     * mapped by switches, each key left out when its argument is null.
     */
    public static void logStopTapTaxi(
            StopTapTaxiTaxi taxi,
            StopTapTaxiAction action,
            String stopId,
            int taxiPos,
            StopTapTaxiDesign design,
            String price,
            int waitTime,
            String text
    ) {
        Map<String, String> params = new HashMap<>();

        if (taxi != null) {
            switch (taxi) {

                case YANDEX:
                    params.put("taxi", "yandex");
                    break;

                case UBER:
                    params.put("taxi", "uber");
                    break;

                default:
                    break;
            }
        }

        if (action != null) {
            switch (action) {

                // OPEN_TAXI and INSTALL_APP keep their underscores in the sent values, open_taxi
                // and install_app.
                case OPEN_TAXI:
                    params.put("action", "open_taxi");
                    break;

                case INSTALL_APP:
                    params.put("action", "install_app");
                    break;

                default:
                    break;
            }
        }

        params.put("stop_id", stopId);
        params.put("taxi_pos", String.valueOf(taxiPos));

        if (design != null) {
            switch (design) {

                // Design values keep their underscores too, so PRICE_AND_WAITTIME becomes
                // price_and_waittime.
                case ONLY_WAITTIME:
                    params.put("design", "only_waittime");
                    break;

                case PRICE_AND_WAITTIME:
                    params.put("design", "price_and_waittime");
                    break;

                case CAROUSEL:
                    params.put("design", "carousel");
                    break;

                default:
                    break;
            }
        }

        params.put("price", price);
        params.put("wait_time", String.valueOf(waitTime));
        params.put("text", text);
        AppAnalytics.getInstance().reportEventWithParams("stop.tap-taxi", params);
    }

    public static void logWelcomeLicenseShow() {
        AppAnalytics.getInstance().reportEvent("welcome.license_show");
    }

    public static void logWelcomeLicenseAccept() {
        AppAnalytics.getInstance().reportEvent("welcome.license_accept");
    }

    /**
     * searchError forwards here. The reqId key is always put with a null value, so the key is in
     * the map but carries nothing.
     */
    public static void logSearchError(String text, String error) {
        Map<String, String> params = new HashMap<>();

        params.put("text", text);
        params.put("reqId", null);
        params.put("error", error);
        AppAnalytics.getInstance().reportEventWithParams("search.error", params);
    }

    /**
     * HANDLE and CACHE map to handle and cache. getPromoInfoFromCache reports the same event name
     * through reportEvent with cached set to true and no promo or source key.
     */
    public static void logProfileGetPromoInfo(String promo, boolean authorized, ProfileGetPromoInfoSource source) {
        Map<String, String> params = new HashMap<>();

        params.put("promo", promo);
        params.put("authorized", String.valueOf(authorized));

        if (source != null) {
            switch (source) {

                case HANDLE:
                    params.put("source", "handle");
                    break;

                case CACHE:
                    params.put("source", "cache");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("profile.get-promo-info", params);
    }

    public static void logProfileOpenSettings() {
        AppAnalytics.getInstance().reportEvent("profile.open-settings");
    }

    /**
     * zoomButtonsToggled forwards here, and the boolean is sent as "true" or "false". The
     * map-turn, alarm, bike-station and long-tap-menu settings events below follow the same
     * single-key pattern.
     */
    public static void logSettingsZoomButtons(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.zoom-buttons", params);
    }

    public static void logSettingsMapTurn(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.map-turn", params);
    }

    public static void logSettingsHelp() {
        AppAnalytics.getInstance().reportEvent("settings.help");
    }

    public static void logSettingsAlarm(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.alarm", params);
    }

    public static void logAchievementAuthorize() {
        AppAnalytics.getInstance().reportEvent("achievement.authorize");
    }

    /**
     * distance and segment_number are ints sent as decimal text, while uri and alarm_id go out as
     * given.
     */
    public static void logRouteAlarmRing(String uri, int distance, int segmentNumber, String alarmId) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("distance", String.valueOf(distance));
        params.put("segment_number", String.valueOf(segmentNumber));
        params.put("alarm_id", alarmId);
        AppAnalytics.getInstance().reportEventWithParams("route.alarm-ring", params);
    }

    public static void logRoadAlertAuthorizeShow() {
        AppAnalytics.getInstance().reportEvent("road-alert-authorize.show");
    }

    public static void logRoadAlertAuthorizeTap() {
        AppAnalytics.getInstance().reportEvent("road-alert-authorize.tap");
    }

    public static void logRoadAlertAuthorizeClose() {
        AppAnalytics.getInstance().reportEvent("road-alert-authorize.close");
    }

    public static void logProfileShowTutorial() {
        AppAnalytics.getInstance().reportEvent("profile.show-tutorial");
    }

    /**
     * PAY and BACK map to pay and back. profileTapTutorial and reportTutorialTap both forward
     * here.
     */
    public static void logProfileTapTutorial(ProfileTapTutorialSource source) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case PAY:
                    params.put("source", "pay");
                    break;

                case BACK:
                    params.put("source", "back");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("profile.tap-tutorial", params);
    }

    /**
     * The only placement constant, STOP_DETAILS, is sent in camel case as stopDetails, unlike the
     * hyphen or underscore values elsewhere. locale is a caller String stored unchanged.
     */
    public static void logAdsdkAppear(
            String campaignId,
            AdsdkAppearPlace place,
            String title,
            String text,
            boolean authorized,
            String locale
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("campaign_id", campaignId);

        if (place != null) {
            switch (place) {

                case STOP_DETAILS:
                    params.put("place", "stopDetails");
                    break;

                default:
                    break;
            }
        }

        params.put("title", title);
        params.put("text", text);
        params.put("authorized", String.valueOf(authorized));
        params.put("locale", locale);
        AppAnalytics.getInstance().reportEventWithParams("adsdk.appear", params);
    }

    /**
     * duration is an int supplied by the caller and sent as decimal text; this method does not
     * measure it.
     */
    public static void logAdsdkClicked(String url, boolean wasAppeared, int duration) {
        Map<String, String> params = new HashMap<>();

        params.put("url", url);
        params.put("was_appeared", String.valueOf(wasAppeared));
        params.put("duration", String.valueOf(duration));
        AppAnalytics.getInstance().reportEventWithParams("adsdk.clicked", params);
    }

    /**
     * CLOSED and HIDDEN map to closed and hidden, and was_appeared and duration are handled as in
     * the click event.
     */
    public static void logAdsdkCanceled(AdsdkCanceledAction action, boolean wasAppeared, int duration) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case CLOSED:
                    params.put("action", "closed");
                    break;

                case HIDDEN:
                    params.put("action", "hidden");
                    break;

                default:
                    break;
            }
        }

        params.put("was_appeared", String.valueOf(wasAppeared));
        params.put("duration", String.valueOf(duration));
        AppAnalytics.getInstance().reportEventWithParams("adsdk.canceled", params);
    }

    /**
     * NO_ROUTES becomes no_routes with an underscore. routeResultsError calls this with a null
     * routing id and group, so those keys hold null, together with reason error and the
     * throwable's message.
     */
    public static void logRouteResultsNotFound(String routingId, String group, RouteResultsNotFoundReason reason, String error) {
        Map<String, String> params = new HashMap<>();

        params.put("routing_id", routingId);
        params.put("group", group);

        if (reason != null) {
            switch (reason) {

                case NO_ROUTES:
                    params.put("reason", "no_routes");
                    break;

                case ERROR:
                    params.put("reason", "error");
                    break;

                default:
                    break;
            }
        }

        params.put("error", error);
        AppAnalytics.getInstance().reportEventWithParams("route.results-not-found", params);
    }

    public static void logSettingsOpenFilters() {
        AppAnalytics.getInstance().reportEvent("settings.open-filters");
    }

    public static void logSettingsOpenTransportMarks() {
        AppAnalytics.getInstance().reportEvent("settings.open-transport-marks");
    }

    public static void logProfileFeedback() {
        AppAnalytics.getInstance().reportEvent("profile.feedback");
    }

    /**
     * The four station counters are ints sent as text. The receiver matches the key strings, for
     * example bicyles_on_stop, exactly as written, so changing their spelling creates a new
     * parameter.
     */
    public static void logMapShowVelobikeCard(
            String stopId,
            int bicyclesOnStop,
            int freePlacesBicycles,
            int electrobicyclesOnStop,
            int freePlacesElectrobicycles
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("bicyles_on_stop", String.valueOf(bicyclesOnStop));
        params.put("freeplaces_bicycles", String.valueOf(freePlacesBicycles));
        params.put("electrobicyles_on_stop", String.valueOf(electrobicyclesOnStop));
        params.put("freeplaces_electrobicycles", String.valueOf(freePlacesElectrobicycles));
        AppAnalytics.getInstance().reportEventWithParams("map.show-velobike-card", params);
    }

    /**
     * Uses the same counters and keys as the card event, plus the contact String and an int
     * distance.
     */
    public static void logMapOpenVelobikeView(
            String stopId,
            int bicyclesOnStop,
            int freePlacesBicycles,
            int electrobicyclesOnStop,
            int freePlacesElectrobicycles,
            String contact,
            int distance
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("bicyles_on_stop", String.valueOf(bicyclesOnStop));
        params.put("freeplaces_bicycles", String.valueOf(freePlacesBicycles));
        params.put("electrobicyles_on_stop", String.valueOf(electrobicyclesOnStop));
        params.put("freeplaces_electrobicycles", String.valueOf(freePlacesElectrobicycles));
        params.put("contact", contact);
        params.put("distance", String.valueOf(distance));
        AppAnalytics.getInstance().reportEventWithParams("map.open-velobike-view", params);
    }

    public static void logSettingsVelobike(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.velobike", params);
    }

    public static void logProfileTapNewsfeed() {
        AppAnalytics.getInstance().reportEvent("profile.tap-newsfeed");
    }

    public static void logProfileTapTicketsSalespoints() {
        AppAnalytics.getInstance().reportEvent("profile.tap-tickets-salespoints");
    }

    public static void logSettingsChangeLongtapMenu(boolean state) {
        Map<String, String> params = new HashMap<>();

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("settings.change-longtap-menu", params);
    }

    public static void logRouteShowBridges() {
        AppAnalytics.getInstance().reportEvent("route.show-bridges");
    }

    public static void logRouteTapBridges() {
        AppAnalytics.getInstance().reportEvent("route.tap-bridges");
    }

    public static void logRouteCloseBridges() {
        AppAnalytics.getInstance().reportEvent("route.close-bridges");
    }

    public static void logProfileTapBridges() {
        AppAnalytics.getInstance().reportEvent("profile.tap-bridges");
    }

    /**
     * USER_AGREEMENT, LICENSE_AGREEMENT and PRIVACY_POLICY keep their underscores in the sent
     * values, and HELP becomes help. welcomeTapLink forwards here.
     */
    public static void logWelcomeTapLink(WelcomeTapLinkLink link) {
        Map<String, String> params = new HashMap<>();

        if (link != null) {
            switch (link) {

                case USER_AGREEMENT:
                    params.put("link", "user_agreement");
                    break;

                case LICENSE_AGREEMENT:
                    params.put("link", "license_agreement");
                    break;

                case PRIVACY_POLICY:
                    params.put("link", "privacy_policy");
                    break;

                case HELP:
                    params.put("link", "help");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("welcome.tap-link", params);
    }

    /**
     * The three unsupported-city events each send only the city String. The reportUnsupportedCity
     * wrappers forward to them one to one.
     */
    public static void logMapShowNotWorkingAlert(String city) {
        Map<String, String> params = new HashMap<>();

        params.put("city", city);
        AppAnalytics.getInstance().reportEventWithParams("map.show-not-working-alert", params);
    }

    public static void logMapNotWorkingAlertShowMore(String city) {
        Map<String, String> params = new HashMap<>();

        params.put("city", city);
        AppAnalytics.getInstance().reportEventWithParams("map.not-working-alert-show-more", params);
    }

    public static void logMapNotWorkingAlertClose(String city) {
        Map<String, String> params = new HashMap<>();

        params.put("city", city);
        AppAnalytics.getInstance().reportEventWithParams("map.not-working-alert-close", params);
    }

    /**
     * The route type arrives here as a ready String, not an enum. source maps BUSROUTE_CARD and
     * TRANSPORT_CARD to hyphenated values and SEARCH to search.
     */
    public static void logTransportAddBookmark(
            String routeId,
            String routeType,
            String routeName,
            boolean authorized,
            TransportAddBookmarkSource source,
            boolean state
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("route_id", routeId);
        params.put("route_type", routeType);
        params.put("route_name", routeName);
        params.put("authorized", String.valueOf(authorized));

        if (source != null) {
            switch (source) {

                case BUSROUTE_CARD:
                    params.put("source", "busroute-card");
                    break;

                case TRANSPORT_CARD:
                    params.put("source", "transport-card");
                    break;

                case SEARCH:
                    params.put("source", "search");
                    break;

                default:
                    break;
            }
        }

        params.put("state", String.valueOf(state));
        AppAnalytics.getInstance().reportEventWithParams("transport.add-bookmark", params);
    }

    public static void logFavoriteOpenFavoriteTransportList() {
        AppAnalytics.getInstance().reportEvent("favorite.open-favorite-transport-list");
    }

    /**
     * closeFavoriteTransports forwards here.
     */
    public static void logFavoriteFavoriteTransportListBack() {
        AppAnalytics.getInstance().reportEvent("favorite.favorite-transport-list-back");
    }

    public static void logFavoriteTapFavoriteAbout() {
        AppAnalytics.getInstance().reportEvent("favorite.tap-favorite-about");
    }

    /**
     * HOME and WORK map to home and work; a null type sends the event with an empty map.
     */
    public static void logMapTapMyPoint(MapTapMyPointType type) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case HOME:
                    params.put("type", "home");
                    break;

                case WORK:
                    params.put("type", "work");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.tap-my-point", params);
    }

    public static void logRouteDeleteMyPoint(RouteDeleteMyPointType type) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case HOME:
                    params.put("type", "home");
                    break;

                case WORK:
                    params.put("type", "work");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("route.delete-my-point", params);
    }

    /**
     * type is a caller String rather than an enum, and pos is an int sent as text.
     */
    public static void logPromoShow(String promoId, String type, String name, boolean authorized, int pos) {
        Map<String, String> params = new HashMap<>();

        params.put("promo_id", promoId);
        params.put("type", type);
        params.put("name", name);
        params.put("authorized", String.valueOf(authorized));
        params.put("pos", String.valueOf(pos));
        AppAnalytics.getInstance().reportEventWithParams("promo.show", params);
    }

    /**
     * text goes out as given. The provider and action are optional enums, and the action keeps its
     * underscore as open_taxi or install_app.
     */
    public static void logMapTapTaxiButton(String text, MapTapTaxiButtonTaxi taxi, MapTapTaxiButtonAction action) {
        Map<String, String> params = new HashMap<>();

        params.put("text", text);

        if (taxi != null) {
            switch (taxi) {

                case YANDEX:
                    params.put("taxi", "yandex");
                    break;

                case UBER:
                    params.put("taxi", "uber");
                    break;

                default:
                    break;
            }
        }

        if (action != null) {
            switch (action) {

                case OPEN_TAXI:
                    params.put("action", "open_taxi");
                    break;

                case INSTALL_APP:
                    params.put("action", "install_app");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.tap-taxi-button", params);
    }

    public static void logProfileShowBonus() {
        AppAnalytics.getInstance().reportEvent("profile.show-bonus");
    }

    public static void logProfileTapBonus() {
        AppAnalytics.getInstance().reportEvent("profile.tap-bonus");
    }

    /**
     * variant is an int sent as decimal text beside the stop id.
     */
    public static void logStopSwitchTaxiCarousel(String stopId, int variant) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("variant", String.valueOf(variant));
        AppAnalytics.getInstance().reportEventWithParams("stop.switch-taxi-carousel", params);
    }

    /**
     * The three maps-banner events share four transport types, each mapped to one lowercase word.
     * Each event uses its own enum type, so a new transport type must be added to all three enums
     * and given a case in every switch.
     */
    public static void logTransportShowMapsBanner(TransportShowMapsBannerType type) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case BUS:
                    params.put("type", "bus");
                    break;

                case MINIBUS:
                    params.put("type", "minibus");
                    break;

                case TRAMWAY:
                    params.put("type", "tramway");
                    break;

                case TROLLEYBUS:
                    params.put("type", "trolleybus");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("transport.show-maps-banner", params);
    }

    public static void logTransportCloseMapsBanner(TransportCloseMapsBannerType type) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case BUS:
                    params.put("type", "bus");
                    break;

                case MINIBUS:
                    params.put("type", "minibus");
                    break;

                case TRAMWAY:
                    params.put("type", "tramway");
                    break;

                case TROLLEYBUS:
                    params.put("type", "trolleybus");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("transport.close-maps-banner", params);
    }

    public static void logTransportTapMapsBanner(TransportTapMapsBannerType type) {
        Map<String, String> params = new HashMap<>();

        if (type != null) {
            switch (type) {

                case BUS:
                    params.put("type", "bus");
                    break;

                case MINIBUS:
                    params.put("type", "minibus");
                    break;

                case TRAMWAY:
                    params.put("type", "tramway");
                    break;

                case TROLLEYBUS:
                    params.put("type", "trolleybus");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("transport.tap-maps-banner", params);
    }

    public static void logSearchShowMapsBanner() {
        AppAnalytics.getInstance().reportEvent("search.show-maps-banner");
    }

    public static void logSearchCloseMapsBanner() {
        AppAnalytics.getInstance().reportEvent("search.close-maps-banner");
    }

    public static void logSearchTapMapsBanner() {
        AppAnalytics.getInstance().reportEvent("search.tap-maps-banner");
    }

    /**
     * The button list arrives as one String; any joining of several buttons is done by the caller.
     */
    public static void logMapShowDestinationButtons(String buttonList) {
        Map<String, String> params = new HashMap<>();

        params.put("button_list", buttonList);
        AppAnalytics.getInstance().reportEventWithParams("map.show-destination-buttons", params);
    }

    /**
     * Reports a taxi offer shown on a stop, with the same design and provider mappings as the tap
     * event. price and carousel_variants are caller Strings, and wait_time is an int.
     */
    public static void logStopShowTaxi(
            String stopId,
            int taxiPos,
            StopShowTaxiDesign design,
            String price,
            int waitTime,
            StopShowTaxiTaxi taxi,
            String carouselVariants
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("stop_id", stopId);
        params.put("taxi_pos", String.valueOf(taxiPos));

        if (design != null) {
            switch (design) {

                case ONLY_WAITTIME:
                    params.put("design", "only_waittime");
                    break;

                case PRICE_AND_WAITTIME:
                    params.put("design", "price_and_waittime");
                    break;

                case CAROUSEL:
                    params.put("design", "carousel");
                    break;

                default:
                    break;
            }
        }

        params.put("price", price);
        params.put("wait_time", String.valueOf(waitTime));

        if (taxi != null) {
            switch (taxi) {

                case YANDEX:
                    params.put("taxi", "yandex");
                    break;

                case UBER:
                    params.put("taxi", "uber");
                    break;

                default:
                    break;
            }
        }

        params.put("carousel_variants", carouselVariants);
        AppAnalytics.getInstance().reportEventWithParams("stop.show-taxi", params);
    }

    /**
     * Describes one destination button and its timing. position is an int, while time and the four
     * coordinates are floats turned into text by String.valueOf, so 12.5f gives "12.5".
     * button_type keeps underscores, so SEARCH_HIST becomes search_hist, and route_type is left
     * out when routeType is null.
     */
    public static void logMapShowDestinationButtonTime(
            int position,
            MapShowDestinationButtonTimeButtonType type,
            String text,
            float time,
            float startLatitude,
            float startLongitude,
            float endLatitude,
            float endLongitude,
            MapShowDestinationButtonTimeRouteType routeType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("position", String.valueOf(position));

        if (type != null) {
            switch (type) {

                case WHERE_TO:
                    params.put("button_type", "where_to");
                    break;

                case HOME:
                    params.put("button_type", "home");
                    break;

                case WORK:
                    params.put("button_type", "work");
                    break;

                case HOME_ADD:
                    params.put("button_type", "home_add");
                    break;

                case WORK_ADD:
                    params.put("button_type", "work_add");
                    break;

                case SEARCH_HIST:
                    params.put("button_type", "search_hist");
                    break;

                case POI:
                    params.put("button_type", "poi");
                    break;

                case TAXI:
                    params.put("button_type", "taxi");
                    break;

                default:
                    break;
            }
        }

        params.put("text", text);
        params.put("time", String.valueOf(time));
        params.put("start_latitude", String.valueOf(startLatitude));
        params.put("start_longitude", String.valueOf(startLongitude));
        params.put("end_latitude", String.valueOf(endLatitude));
        params.put("end_longitude", String.valueOf(endLongitude));

        if (routeType != null) {
            switch (routeType) {

                case TRANSPORT:
                    params.put("route_type", "transport");
                    break;

                case TAXI:
                    params.put("route_type", "taxi");
                    break;

                case PEDESTRIAN:
                    params.put("route_type", "pedestrian");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.show-destination-button-time", params);
    }

    public static void logMapScrollDestinationButtons() {
        AppAnalytics.getInstance().reportEvent("map.scroll-destination-buttons");
    }

    /**
     * Uses the same keys and mappings as the show-time event under the tap event name. Each event
     * has its own pair of enum types with matching constants, so the two pairs must change
     * together.
     */
    public static void logMapTapDestinationButton(
            int position,
            MapTapDestinationButtonButtonType type,
            String text,
            float time,
            float startLatitude,
            float startLongitude,
            float endLatitude,
            float endLongitude,
            MapTapDestinationButtonRouteType routeType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("position", String.valueOf(position));

        if (type != null) {
            switch (type) {

                case WHERE_TO:
                    params.put("button_type", "where_to");
                    break;

                case HOME:
                    params.put("button_type", "home");
                    break;

                case WORK:
                    params.put("button_type", "work");
                    break;

                case HOME_ADD:
                    params.put("button_type", "home_add");
                    break;

                case WORK_ADD:
                    params.put("button_type", "work_add");
                    break;

                case SEARCH_HIST:
                    params.put("button_type", "search_hist");
                    break;

                case POI:
                    params.put("button_type", "poi");
                    break;

                case TAXI:
                    params.put("button_type", "taxi");
                    break;

                default:
                    break;
            }
        }

        params.put("text", text);
        params.put("time", String.valueOf(time));
        params.put("start_latitude", String.valueOf(startLatitude));
        params.put("start_longitude", String.valueOf(startLongitude));
        params.put("end_latitude", String.valueOf(endLatitude));
        params.put("end_longitude", String.valueOf(endLongitude));

        if (routeType != null) {
            switch (routeType) {

                case TRANSPORT:
                    params.put("route_type", "transport");
                    break;

                case TAXI:
                    params.put("route_type", "taxi");
                    break;

                case PEDESTRIAN:
                    params.put("route_type", "pedestrian");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.tap-destination-button", params);
    }

    /**
     * Only the two add-button kinds exist here. They use the same button_type key and values as
     * the destination-button events.
     */
    public static void logMapTapAddMyPointButton(int position, MapTapAddMyPointButtonType type, boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("position", String.valueOf(position));

        if (type != null) {
            switch (type) {

                case HOME_ADD:
                    params.put("button_type", "home_add");
                    break;

                case WORK_ADD:
                    params.put("button_type", "work_add");
                    break;

                default:
                    break;
            }
        }

        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("map.tap-add-my-point", params);
    }

    /**
     * BACK and SYSBACK map to back and sysback.
     */
    public static void logSuggestBack(SuggestBackAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case BACK:
                    params.put("action", "back");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("suggest.back", params);
    }

    public static void logSearchClose() {
        AppAnalytics.getInstance().reportEvent("search.close");
    }

    /**
     * TAP_INPUT is sent with a hyphen as tap-input, while SYSBACK stays sysback.
     */
    public static void logSearchBack(SearchBackAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case TAP_INPUT:
                    params.put("action", "tap-input");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("search.back", params);
    }

    public static void logRouteClear() {
        AppAnalytics.getInstance().reportEvent("route.clear");
    }

    /**
     * action and target are independent optional keys, and PLACE_CARD becomes place-card.
     * reportBackClicked sends the same event name through reportEvent with no parameters at all.
     */
    public static void logRouteBack(RouteBackAction action, RouteBackTarget target) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case BACK:
                    params.put("action", "back");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                default:
                    break;
            }
        }

        if (target != null) {
            switch (target) {

                case MAP:
                    params.put("target", "map");
                    break;

                case PLACE_CARD:
                    params.put("target", "place-card");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("route.back", params);
    }

    /**
     * The three card back events share four actions, each mapped to one word. Their enums are
     * separate, so a new action needs a constant and a case in each of them.
     */
    public static void logStopCardBack(StopCardBackAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case CLOSE:
                    params.put("action", "close");
                    break;

                case BACK:
                    params.put("action", "back");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                case SWIPE:
                    params.put("action", "swipe");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("stop-card.back", params);
    }

    public static void logTransportCardBack(TransportCardBackAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case CLOSE:
                    params.put("action", "close");
                    break;

                case BACK:
                    params.put("action", "back");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                case SWIPE:
                    params.put("action", "swipe");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("transport-card.back", params);
    }

    public static void logBusrouteCardBack(BusrouteCardBackAction action) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case CLOSE:
                    params.put("action", "close");
                    break;

                case BACK:
                    params.put("action", "back");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                case SWIPE:
                    params.put("action", "swipe");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("busroute-card.back", params);
    }

    /**
     * NO_MENU becomes no-menu with a hyphen, and new_promocodes and authorized are sent as boolean
     * text.
     */
    public static void logProfileShowMenu(boolean authorized, boolean newPromocodes, ProfileShowMenuRegionalMenu menu) {
        Map<String, String> params = new HashMap<>();

        params.put("authorized", String.valueOf(authorized));
        params.put("new_promocodes", String.valueOf(newPromocodes));

        if (menu != null) {
            switch (menu) {

                case NO_MENU:
                    params.put("regional_menu", "no-menu");
                    break;

                case MOSCOW:
                    params.put("regional_menu", "moscow");
                    break;

                case SPB:
                    params.put("regional_menu", "spb");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("profile.show-menu", params);
    }

    public static void logProfileBackToMap() {
        AppAnalytics.getInstance().reportEvent("profile.back-to-map");
    }

    public static void logProfilePromocodes() {
        AppAnalytics.getInstance().reportEvent("profile.promocodes");
    }

    public static void logProfileOpenFavorites(boolean authorized) {
        Map<String, String> params = new HashMap<>();

        params.put("authorized", String.valueOf(authorized));
        AppAnalytics.getInstance().reportEventWithParams("profile.open-favorites", params);
    }

    public static void logProfileAuthorize() {
        AppAnalytics.getInstance().reportEvent("profile.authorize");
    }

    public static void logProfileLogout() {
        AppAnalytics.getInstance().reportEvent("profile.logout");
    }

    public static void logProfileAchievements() {
        AppAnalytics.getInstance().reportEvent("profile.achievements");
    }

    /**
     * The region maps to a lowercase word; a null region sends an empty map.
     */
    public static void logProfileTapRegionalMenu(ProfileTapRegionalMenuRegion region) {
        Map<String, String> params = new HashMap<>();

        if (region != null) {
            switch (region) {

                case MOSCOW:
                    params.put("region", "moscow");
                    break;

                case SPB:
                    params.put("region", "spb");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("profile.tap-regional-menu", params);
    }

    /**
     * Reports a place card shown from search. The toponym and advertisement flags and pos are sent
     * as text, and category, name, uri, reqId and logId go out as given. Four optional enums add
     * action, source, ad_type and badge_type. The request id key is spelled reqid and the log id
     * key logId.
     */
    public static void logSearchShowPlaceCard(
            boolean toponym,
            String category,
            String name,
            String uri,
            String reqId,
            int pos,
            SearchShowPlaceCardAction action,
            SearchShowPlaceCardSource source,
            boolean advertisement,
            SearchShowPlaceCardAdType adType,
            SearchShowPlaceCardBadgeType badgeType,
            String logId
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("toponym", String.valueOf(toponym));
        params.put("category", category);
        params.put("name", name);
        params.put("uri", uri);
        params.put("reqid", reqId);
        params.put("pos", String.valueOf(pos));

        if (action != null) {
            switch (action) {

                case MAP:
                    params.put("action", "map");
                    break;

                case LIST:
                    params.put("action", "list");
                    break;

                case AUTO:
                    params.put("action", "auto");
                    break;

                default:
                    break;
            }
        }

        if (source != null) {
            switch (source) {

                case SEARCH:
                    params.put("source", "search");
                    break;

                case POI:
                    params.put("source", "poi");
                    break;

                case ROUTE:
                    params.put("source", "route");
                    break;

                default:
                    break;
            }
        }

        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        if (badgeType != null) {
            switch (badgeType) {

                case VERIFIED:
                    params.put("badge_type", "verified");
                    break;

                case PRIORITY:
                    params.put("badge_type", "priority");
                    break;

                default:
                    break;
            }
        }

        params.put("logId", logId);
        AppAnalytics.getInstance().reportEventWithParams("search.show-place-card", params);
    }

    /**
     * placeMakeRouteGlobal forwards here unchanged. state maps to full or mini, and the route type
     * to transit, pedestrian, taxi or carsharing. placeOptimalRouteGlobal builds a similar event
     * through reportEvent, whose request key is reqId rather than reqid.
     */
    public static void logPlaceMakeRoute(
            boolean toponym,
            String category,
            String name,
            String uri,
            PlaceMakeRouteState state,
            PlaceMakeRouteRouteType routeType,
            String reqId,
            String logId,
            int pos
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("toponym", String.valueOf(toponym));
        params.put("category", category);
        params.put("name", name);
        params.put("uri", uri);

        if (state != null) {
            switch (state) {

                case FULL:
                    params.put("state", "full");
                    break;

                case MINI:
                    params.put("state", "mini");
                    break;

                default:
                    break;
            }
        }

        if (routeType != null) {
            switch (routeType) {

                case TRANSIT:
                    params.put("route_type", "transit");
                    break;

                case PEDESTRIAN:
                    params.put("route_type", "pedestrian");
                    break;

                case TAXI:
                    params.put("route_type", "taxi");
                    break;

                case CARSHARING:
                    params.put("route_type", "carsharing");
                    break;

                default:
                    break;
            }
        }

        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        AppAnalytics.getInstance().reportEventWithParams("place.make-route", params);
    }

    /**
     * The coordinates and the current scale are floats turned into text by String.valueOf, so a
     * scale of 15.0f arrives as "15.0". source is map or route.
     */
    public static void logMapSelectPoi(
            String uri,
            String name,
            float lat,
            float lon,
            float currentScale,
            MapSelectPoiSource source
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("name", name);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        params.put("current_scale", String.valueOf(currentScale));

        if (source != null) {
            switch (source) {

                case MAP:
                    params.put("source", "map");
                    break;

                case ROUTE:
                    params.put("source", "route");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("map.select-poi", params);
    }

    /**
     * toponym is fixed to "false" here, whereas the show-card event takes it from the caller.
     * Besides the show-card keys, this event adds route_type and an int photos count, and it has
     * no badge_type key.
     */
    public static void logSearchOpenPlaceView(
            String category,
            String name,
            String uri,
            String reqId,
            int pos,
            SearchOpenPlaceViewAction action, SearchOpenPlaceViewSource source,
            boolean advertisement,
            SearchOpenPlaceViewAdType adType,
            SearchOpenPlaceViewRouteType routeType, String logId,
            int photos
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("toponym", "false");
        params.put("category", category);
        params.put("name", name);
        params.put("uri", uri);
        params.put("reqid", reqId);
        params.put("pos", String.valueOf(pos));

        if (action != null) {
            switch (action) {

                case MAP:
                    params.put("action", "map");
                    break;

                case LIST:
                    params.put("action", "list");
                    break;

                case AUTO:
                    params.put("action", "auto");
                    break;

                default:
                    break;
            }
        }

        if (source != null) {
            switch (source) {

                case SEARCH:
                    params.put("source", "search");
                    break;

                case POI:
                    params.put("source", "poi");
                    break;

                case ROUTE:
                    params.put("source", "route");
                    break;

                default:
                    break;
            }
        }

        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        if (routeType != null) {
            switch (routeType) {

                case TRANSIT:
                    params.put("route_type", "transit");
                    break;

                case PEDESTRIAN:
                    params.put("route_type", "pedestrian");
                    break;

                case TAXI:
                    params.put("route_type", "taxi");
                    break;

                case CARSHARING:
                    params.put("route_type", "carsharing");
                    break;

                default:
                    break;
            }
        }

        params.put("logId", logId);
        params.put("photos", String.valueOf(photos));
        AppAnalytics.getInstance().reportEventWithParams("search.open-place-view", params);
    }

    /**
     * Sends the place identity, position and advertising fields. ad_type is added only for a
     * non-null ad type, independently of the advertisement flag.
     */
    public static void logSearchHidePlaceView(
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            SearchHidePlaceViewAdType adType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("search.hide-place-view", params);
    }

    /**
     * action maps TAP_INPUT to tap-input with a hyphen, and state is full or mini. No place name
     * or uri is sent, only the request id, log id, position and advertising fields.
     */
    public static void logSearchHidePlaceCard(
            SearchHidePlaceCardAction action,
            SearchHidePlaceCardState state,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            SearchHidePlaceCardAdType adType
    ) {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case CLOSE:
                    params.put("action", "close");
                    break;

                case SWIPE:
                    params.put("action", "swipe");
                    break;

                case TAP_INPUT:
                    params.put("action", "tap-input");
                    break;

                case SYSBACK:
                    params.put("action", "sysback");
                    break;

                default:
                    break;
            }
        }

        if (state != null) {
            switch (state) {

                case FULL:
                    params.put("state", "full");
                    break;

                case MINI:
                    params.put("state", "mini");
                    break;

                default:
                    break;
            }
        }

        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("search.hide-place-card", params);
    }

    /**
     * Carries the same place fields as the other place actions, with the ad type put first. The
     * order of the puts has no effect on the map that is sent.
     */
    public static void logPlaceOpenAdvPromoDetails(
            PlaceOpenAdvPromoDetailsAdType adType,
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement
    ) {
        Map<String, String> params = new HashMap<>();

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));
        AppAnalytics.getInstance().reportEventWithParams("place.open-adv-promo-details", params);
    }

    /**
     * Sends the same keys as the promo-details event; the two events differ only in their names.
     */
    public static void logPlaceOpenAdvPromoUrl(
            PlaceOpenAdvPromoUrlAdType adType,
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement
    ) {
        Map<String, String> params = new HashMap<>();

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));
        AppAnalytics.getInstance().reportEventWithParams("place.open-adv-promo-url", params);
    }

    /**
     * PLACE_CARD_UP and PLACE_CARD_BOTTOM become place-card-up and place-card-bottom. The phone
     * String is stored unchanged after the shared place fields.
     */
    public static void logPlaceMakeCall(
            PlaceMakeCallSource source,
            String uri, String name,
            String category,
            String reqId, String logId,
            int pos,
            boolean advertisement,
            PlaceMakeCallAdType adType,
            String phone
    ) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case PLACE_CARD_UP:
                    params.put("source", "place-card-up");
                    break;

                case PLACE_CARD_BOTTOM:
                    params.put("source", "place-card-bottom");
                    break;

                default:
                    break;
            }
        }

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        params.put("phone", phone);
        AppAnalytics.getInstance().reportEventWithParams("place.make-call", params);
    }

    /**
     * Uses the same layout as the call event, with the url in place of the phone number.
     */
    public static void logPlaceOpenSite(
            PlaceOpenSiteSource source,
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            PlaceOpenSiteAdType adType,
            String url
    ) {
        Map<String, String> params = new HashMap<>();

        if (source != null) {
            switch (source) {

                case PLACE_CARD_UP:
                    params.put("source", "place-card-up");
                    break;

                case PLACE_CARD_BOTTOM:
                    params.put("source", "place-card-bottom");
                    break;

                default:
                    break;
            }
        }

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        params.put("url", url);
        AppAnalytics.getInstance().reportEventWithParams("place.open-site", params);
    }

    /**
     * Sends only the shared place fields; no taxi details go with this event.
     */
    public static void logPlaceCallTaxi(
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            PlaceCallTaxiAdType adType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("place.call-taxi", params);
    }

    /**
     * Sends the same shared place fields under the copy-info event, without any of the copied
     * content.
     */
    public static void logPlaceCopyInfo(
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            PlaceCopyInfoAdType adType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("place.copy-info", params);
    }

    /**
     * Sends the same shared place fields under the verified-owner event.
     */
    public static void logPlaceVerifiedOwner(
            String uri,
            String name,
            String category,
            String reqId,
            String logId,
            int pos,
            boolean advertisement,
            PlaceVerifiedOwnerAdType adType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("uri", uri);
        params.put("name", name);
        params.put("category", category);
        params.put("reqid", reqId);
        params.put("logId", logId);
        params.put("pos", String.valueOf(pos));
        params.put("advertisement", String.valueOf(advertisement));

        if (adType != null) {
            switch (adType) {

                case ADVERTISEMENT:
                    params.put("ad_type", "advertisement");
                    break;

                case DISCOUNT:
                    params.put("ad_type", "discount");
                    break;

                default:
                    break;
            }
        }

        AppAnalytics.getInstance().reportEventWithParams("place.verified-owner", params);
    }

    /**
     * Each of these bustomaps-style methods always sends has_maps, while action is left out when
     * it is null; GOTOMAPS becomes gotomaps. reportBustomapsScreenAction forwards here.
     */
    public static void logBustomapsScreen(
            BustomapsScreenAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case LATER:
                    params.put("action", "later");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("bustomaps.screen", params);
    }

    /**
     * HINT_APPEAR becomes hint-appear with a hyphen. sendBustomapsButton forwards here.
     */
    public static void logBustomapsButton(
            BustomapsButtonAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case HINT_APPEAR:
                    params.put("action", "hint-appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("bustomaps.button", params);
    }

    /**
     * Uses the same three actions as the screen event under the popup event name.
     */
    public static void logBustomapsPopup(
            BustomapsPopupAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case LATER:
                    params.put("action", "later");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("bustomaps.popup", params);
    }

    /**
     * STOP, LINE, BIZ, ADDRESS, SEARCH and ROUTE map to their lowercase words under card, while
     * action has only appear and gotomaps.
     */
    public static void logBustomapsCard(
            BustomapsCardAction action,
            BustomapsCardCard card,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                default:
                    break;
            }
        }

        if (card != null) {
            switch (card) {

                case STOP:
                    params.put("card", "stop");
                    break;

                case LINE:
                    params.put("card", "line");
                    break;

                case BIZ:
                    params.put("card", "biz");
                    break;

                case ADDRESS:
                    params.put("card", "address");
                    break;

                case SEARCH:
                    params.put("card", "search");
                    break;

                case ROUTE:
                    params.put("card", "route");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("bustomaps.card", params);
    }

    /**
     * OPEN_STORE becomes open-store. LATER exists here but not in the force-update enum.
     */
    public static void logApplicationNotForceUpdate(
            ApplicationNotForceUpdateAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case OPEN_STORE:
                    params.put("action", "open-store");
                    break;

                case LATER:
                    params.put("action", "later");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("application.not-force-update", params);
    }

    /**
     * Only appear and open-store can be sent, because the force-update enum has no later constant.
     */
    public static void logApplicationForceUpdate(
            ApplicationForceUpdateAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case OPEN_STORE:
                    params.put("action", "open-store");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("application.force-update", params);
    }

    /**
     * count is an int sent as text beside the action. reportRotationAction forwards here.
     */
    public static void logWelcomeGotomapsRotation(
            int count,
            WelcomeGotomapsRotationAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        params.put("count", String.valueOf(count));

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case LATER:
                    params.put("action", "later");
                    break;

                case FEEDBACK:
                    params.put("action", "feedback");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("welcome.gotomaps-rotation", params);
    }

    /**
     * MAJOR_BUTTON and MINOR_BUTTON keep their underscores as major_button and minor_button.
     * welcomeEmergencyMessage forwards here.
     */
    public static void logWelcomeEmergencyMessage(
            WelcomeEmergencyMessageAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case MAJOR_BUTTON:
                    params.put("action", "major_button");
                    break;

                case MINOR_BUTTON:
                    params.put("action", "minor_button");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("welcome.emergency-message", params);
    }

    /**
     * state is default or large. DEFAULT here is an enum constant, unrelated to the switch's
     * default branch.
     */
    public static void logShowcaseGotomaps(
            ShowcaseGotomapsState state,
            ShowcaseGotomapsAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (state != null) {
            switch (state) {

                case DEFAULT:
                    params.put("state", "default");
                    break;

                case LARGE:
                    params.put("state", "large");
                    break;

                default:
                    break;
            }
        }

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case FEEDBACK:
                    params.put("action", "feedback");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("showcase.gotomaps", params);
    }

    /**
     * SET_TIMER becomes set-timer with a hyphen. report(WelcomeCountdownAction, boolean) forwards
     * here.
     */
    public static void logWelcomeCountdown(
            WelcomeCountdownAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case LATER:
                    params.put("action", "later");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case FEEDBACK:
                    params.put("action", "feedback");
                    break;

                case SET_TIMER:
                    params.put("action", "set-timer");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("welcome.countdown", params);
    }

    /**
     * HOWTO becomes howto. reportWelcomeBlockMessageAction forwards here.
     */
    public static void logWelcomeBlockMessage(
            WelcomeBlockMessageAction action,
            boolean hasMaps
    )  {
        Map<String, String> params = new HashMap<>();

        if (action != null) {
            switch (action) {

                case APPEAR:
                    params.put("action", "appear");
                    break;

                case GOTOMAPS:
                    params.put("action", "gotomaps");
                    break;

                case HOWTO:
                    params.put("action", "howto");
                    break;

                case FEEDBACK:
                    params.put("action", "feedback");
                    break;

                default:
                    break;
            }
        }

        params.put("has_maps", String.valueOf(hasMaps));
        AppAnalytics.getInstance().reportEventWithParams("welcome.block-message", params);
    }

    /**
     * The enums below are typed inputs for the log methods. Each method switches on its own enum,
     * so adding a constant without a matching case drops that key from the event.
     */
    // ---------------------------------------------------------------------------------------------
    // Events that the app reports under the names of its older analytics helpers (M,
    // AnalyticsEvents, AnalyticsReporter, Analytics, Metrics, ...), which all extend this class.
    // Where one of the methods above is the same event, they report through it; the others report
    // their key and value pairs through reportEvent below.
    // ---------------------------------------------------------------------------------------------

    /**
     * Reports an event from key and value pairs, as the methods above do: an enum value goes out as
     * its lowercase name with hyphens for underscores, a null value leaves its key out, and any
     * other value is sent as its text.
     */
    protected static void reportEvent(String event, Object... keysAndValues) {
        // Keys sit at even positions and values at odd ones. For example, ("source",
        // AuthShowSource.STOP, "uid", null) yields a single entry, source mapped to stop.
        Map<String, String> params = new HashMap<>();
        // Each step needs a full pair, so an odd trailing key is ignored, and an empty varargs
        // array sends an empty map.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // The enum test comes before the generic branch, so name() is used rather than
            // toString(). Lowercasing with Locale.US keeps the result the same whatever the device
            // language, so ROAD_ALERT_ADD always becomes road-alert-add. The switch-based methods
            // write SHOW_ON_MAP as show_on_map instead, so moving an event between the two styles
            // changes its values.
            if (value instanceof Enum) {
                // Keys are cast to String, so anything else in a key slot throws
                // ClassCastException. A key repeated later in the list overwrites the earlier
                // value.
                params.put((String) keysAndValues[i], ((Enum<?>) value).name().toLowerCase(Locale.US).replace('_', '-'));
            } else if (value != null) {
                // Boxed booleans and numbers become their text: true gives "true", a long 1500
                // gives "1500" and a double 55.75 gives "55.75". A null value matches neither
                // branch, so its key is left out.
                params.put((String) keysAndValues[i], String.valueOf(value));
            }
        }
        // The event is reported even when the map is empty.
        AppAnalytics.getInstance().reportEventWithParams(event, params);
    }

    /**
     * The ad's extras as they came with it, one parameter each.
     */
    private static void reportAdEvent(String event, @Nullable Bundle extras) {
        // A null bundle sends the event with an empty map. Unlike reportEvent, a key whose value
        // is null is kept, because String.valueOf gives the text "null"; any other object is sent
        // as its String.valueOf text, so an Integer 3 becomes "3".
        Map<String, String> params = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, String.valueOf(extras.get(key)));
            }
        }
        AppAnalytics.getInstance().reportEventWithParams(event, params);
    }

    /**
     * TimeUnit truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
     */
    public static long toSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    /**
     * Wall-clock milliseconds since the epoch; the value follows changes to the device clock, and
     * durations built from it change with it.
     */
    public static long timestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the same value as timestamp under a second name.
     */
    public static long currentTime() {
        return timestamp();
    }

    /**
     * Milliseconds since startTime, and the error's text when the load failed.
     */
    private static void reportLoading(String event, long startTime, @Nullable Throwable error) {
        // The duration is elapsed wall-clock milliseconds: started at 1000 and called at 1350
        // gives "350". A null error drops the error key in reportEvent. An error with a null
        // message is sent as the text "null", because String.valueOf runs before reportEvent sees
        // it.
        reportEvent(event, "duration", System.currentTimeMillis() - startTime, "error", error == null ? null : String.valueOf(error.getMessage()));
    }

    // Ads in cards

    public static void reportDirectAdLoaded(@Nullable Bundle extras) {
        // The six ad reports differ only in event name; each one sends the ad's extras through
        // reportAdEvent.
        reportAdEvent("adsdk.direct-loaded", extras);
    }

    public static void reportDirectAdShown(@Nullable Bundle extras) {
        reportAdEvent("adsdk.direct-shown", extras);
    }

    public static void reportDirectAdClicked(@Nullable Bundle extras) {
        reportAdEvent("adsdk.direct-clicked", extras);
    }

    /**
     * The second provider's load, show and click events handle the bundle the same way under their
     * own event names.
     */
    public static void reportFacebookAdLoaded(@Nullable Bundle extras) {
        reportAdEvent("adsdk.facebook-loaded", extras);
    }

    public static void reportFacebookAdShown(@Nullable Bundle extras) {
        reportAdEvent("adsdk.facebook-shown", extras);
    }

    public static void reportFacebookAdClicked(@Nullable Bundle extras) {
        reportAdEvent("adsdk.facebook-clicked", extras);
    }

    // Authorization

    public static void showAuth(AuthShowSource source) {
        // The source goes through reportEvent, so ROUTER_FIRST_TIME is sent as router-first-time
        // and OUR_MAN as our-man.
        reportEvent("auth.show", "source", source);
    }

    public static void loginAuth(AuthLoginSource source, @Nullable Uid uid) {
        // A null Uid drops the uid key; otherwise the Uid's value field is sent as its text.
        reportEvent("auth.login", "source", source, "uid", uid == null ? null : uid.value);
    }

    public static void closeAuth(AuthCloseSource source) {
        // The close enum has no MY_POINT constant, which the login enum has, so only login events
        // can carry my-point.
        reportEvent("auth.close", "source", source);
    }

    public static void reportLoggedIn() {
        // Goes through the local reportEvent with no pairs, so an empty map is sent instead of
        // using the library's name-only call.
        reportEvent("auth.logged-in");
    }

    public static void authOfferShown() {
        // The three offer events carry no parameters.
        reportEvent("auth-offer.show");
    }

    public static void authOfferAccepted() {
        reportEvent("auth-offer.accept");
    }

    public static void authOfferDeclined() {
        reportEvent("auth-offer.decline");
    }

    // Welcome, intro and license

    public static void welcomeShown() {
        // welcomeShown, logEulaShown and reportEulaShown all send welcome.license_show, and their
        // Accepted counterparts all send welcome.license_accept. Calling two of them for one
        // screen counts it twice.
        logWelcomeLicenseShow();
    }

    public static void welcomeAccepted() {
        logWelcomeLicenseAccept();
    }

    public static void logEulaShown() {
        logWelcomeLicenseShow();
    }

    public static void logEulaAccepted() {
        logWelcomeLicenseAccept();
    }

    public static void reportEulaShown() {
        logWelcomeLicenseShow();
    }

    public static void reportEulaAccepted() {
        logWelcomeLicenseAccept();
    }

    /**
     * Forwards the link enum unchanged to the switch-based welcome link event.
     */
    public static void welcomeTapLink(WelcomeTapLinkLink link) {
        logWelcomeTapLink(link);
    }

    public static void reportIntroShown() {
        // Reports intro.show with an empty map.
        reportEvent("intro.show");
    }

    public static void reportAuthClicked(boolean authorized) {
        // authorized is boxed to Boolean and sent as "true" or "false". reportAuthRequested
        // forwards here, so both names produce intro.tap-auth.
        reportEvent("intro.tap-auth", "authorized", authorized);
    }

    public static void reportAuthRequested(boolean authorized) {
        reportAuthClicked(authorized);
    }

    public static void reportAuthFinished() {
        // Reports intro.auth-finished with an empty map.
        reportEvent("intro.auth-finished");
    }

    public static void welcomeEmergencyMessage(WelcomeEmergencyMessageAction action, boolean hasMaps) {
        logWelcomeEmergencyMessage(action, hasMaps);
    }

    public static void reportWelcomeBlockMessageAction(WelcomeBlockMessageAction action, boolean hasMaps) {
        logWelcomeBlockMessage(action, hasMaps);
    }

    /**
     * Overloaded by report(String, String) further down; the argument types decide which event is
     * sent.
     */
    public static void report(WelcomeCountdownAction action, boolean hasMaps) {
        logWelcomeCountdown(action, hasMaps);
    }

    public static void reportRotationAction(int count, WelcomeGotomapsRotationAction action, boolean hasMaps) {
        logWelcomeGotomapsRotation(count, action, hasMaps);
    }

    public static void reportBustomapsScreenAction(BustomapsScreenAction action, boolean hasMaps) {
        logBustomapsScreen(action, hasMaps);
    }

    public static void sendBustomapsButton(BustomapsButtonAction action, boolean hasMaps) {
        logBustomapsButton(action, hasMaps);
    }

    // Settings and profile

    public static void alarmToggled(boolean state) {
        // Each toggle below forwards its boolean unchanged to the matching settings event.
        logSettingsAlarm(state);
    }

    public static void zoomButtonsToggled(boolean state) {
        logSettingsZoomButtons(state);
    }

    public static void mapRotationToggled(boolean state) {
        logSettingsMapTurn(state);
    }

    public static void velobikeToggled(boolean state) {
        logSettingsVelobike(state);
    }

    public static void mapContextMenuToggled(boolean state) {
        logSettingsChangeLongtapMenu(state);
    }

    public static void reportRoadEvents(boolean state) {
        logSettingsSetRoadAlerts(state);
    }

    public static void trackRoadEventsDisabled(boolean disabled) {
        // Inverts the flag: disabled true arrives as state "false", and disabled false as "true".
        logSettingsSetRoadAlerts(!disabled);
    }

    public static void cacheCleared(int cacheSize) {
        // Forwards the cache size unchanged to the clear-cache event.
        logSettingsClearMapCache(cacheSize);
    }

    public static void transportClicked() {
        // Reports the transport-marks settings screen event.
        logSettingsOpenTransportMarks();
    }

    public static void advertClicked() {
        // The settings-screen open events below carry no parameters.
        reportEvent("settings.open-advert");
    }

    public static void mapClicked() {
        reportEvent("settings.open-map");
    }

    public static void licenseClicked() {
        reportEvent("settings.open-license");
    }

    public static void carshareOperatorClicked() {
        reportEvent("settings.open-carsharing-operators");
    }

    public static void changeDirect(State state) {
        // The state goes through reportEvent. If State is an enum, its constant name is sent
        // lowercased and hyphenated; a null state drops the key.
        reportEvent("settings.change-direct", "state", state);
    }

    public static void changeSettingsFilter(VehicleType type, boolean state) {
        // type must not be null, because getRawType is called on it. Its raw value fills the type
        // key instead of the enum conversion, and state here is a boolean sent as text.
        reportEvent("settings.change-filter", "type", type.getRawType(), "state", state);
    }

    public static void reportTransportTypeToggled(Type type, boolean state) {
        // type is passed as it is: reportEvent sends an enum constant as its lowercased,
        // hyphenated name and any other object as its String.valueOf text.
        reportEvent("settings.change-transport-type", "type", type, "state", state);
    }

    public static void changeShowTransport(VehicleType type, State state) {
        // Combines the VehicleType's raw value with a State; a null type throws before anything is
        // reported.
        reportEvent("layers.change-show-transport", "type", type.getRawType(), "state", state);
    }

    public static void reportMapMode(MapMode mode) {
        // The map mode goes under the key state and is converted by reportEvent rather than by a
        // switch.
        reportEvent("settings.change-map-view", "state", mode);
    }

    public static void logLicenseOpened() {
        // The three about-screen wrappers below map one to one onto the log methods above.
        logAboutOpenLicenseAgreement();
    }

    public static void logOtherAppsOpened() {
        logAboutOpenMoreYandexApps();
    }

    public static void logPartnersOpened() {
        logAboutOpenDataSource();
    }

    public static void openProfile() {
        // profile.open has no parameters; closeProfile reports profile.back-to-map instead.
        reportEvent("profile.open");
    }

    public static void closeProfile() {
        logProfileBackToMap();
    }

    public static void logProfileTopUp() {
        // Reports profile.top-up with an empty map.
        reportEvent("profile.top-up");
    }

    public static void promoCodesShown() {
        // Shown and clicked are separate events: showing sends profile.show-promocodes, and the
        // click goes through logProfilePromocodes.
        reportEvent("profile.show-promocodes");
    }

    public static void promoCodesButtonClicked() {
        logProfilePromocodes();
    }

    public static void profileShowTutorial() {
        // profileShowTutorial and reportRefillInfoShown both report profile.show-tutorial.
        logProfileShowTutorial();
    }

    public static void reportRefillInfoShown() {
        logProfileShowTutorial();
    }

    public static void profileTapTutorial(ProfileTapTutorialSource source) {
        logProfileTapTutorial(source);
    }

    public static void reportTutorialTap(ProfileTapTutorialSource source) {
        logProfileTapTutorial(source);
    }

    public static void reportBridgesOpened() {
        // The three profile menu wrappers below forward to the bridges, feed and ticket points tap
        // events.
        logProfileTapBridges();
    }

    public static void reportNewsFeedOpened() {
        logProfileTapNewsfeed();
    }

    public static void reportRefillPlacesOpened() {
        logProfileTapTicketsSalespoints();
    }

    public static void getPromoInfoFromCache(boolean authorized) {
        // Reports the promo-info event with cached fixed to true. authorized is boxed and sent as
        // text, and no promo or source key is set.
        reportEvent("profile.get-promo-info", "authorized", authorized, "cached", true);
    }

    public static void reportExperiments(Map<String, String> experiments) {
        // A Map<String, String> fits the wildcard parameter, so it is passed on unconverted.
        logGetExperimentsInfo(experiments);
    }

    public static void reportUnsupportedCityDialogShown(String city) {
        // The three unsupported-city wrappers map one to one onto the city alert events.
        logMapShowNotWorkingAlert(city);
    }

    public static void reportUnsupportedCityMoreInfo(String city) {
        logMapNotWorkingAlertShowMore(city);
    }

    public static void reportUnsupportedCityDialogCancelled(String city) {
        logMapNotWorkingAlertClose(city);
    }

    // Tab bar

    public static void tabbarOpenMap(TabbarOpenMapSource source, TabbarOpenMapSourceState sourceState,
                                     TabbarOpenMapTargetState targetState, String routingId) {
        // Each tab-bar enum is converted by reportEvent, so SEARCH_RESULTS as the source state
        // becomes search-results and NOT_RECOGNIZED becomes not-recognized. A null enum or routing
        // id drops that key.
        reportEvent("tabbar.open-map", "source", source, "source_state", sourceState, "target_state", targetState, "routing_id", routingId);
    }

    public static void tabbarOpenRoutes(TabbarOpenRoutesSource source, TabbarOpenRoutesSourceState sourceState,
                                        TabbarOpenRoutesTargetState targetState, String routingId, TabbarOpenRoutesType type) {
        // Adds type, AUTO or MANUAL sent as auto or manual, to the same keys as the map tab event.
        reportEvent("tabbar.open-routes", "source", source, "source_state", sourceState, "target_state", targetState,
                "routing_id", routingId, "type", type);
    }

    public static void tabbarOpenProfile(TabbarOpenProfileSource source, TabbarOpenProfileSourceState sourceState,
                                         TabbarOpenProfileTargetState targetState, String routingId) {
        // Sends the same keys as the map tab event under the profile tab event name.
        reportEvent("tabbar.open-profile", "source", source, "source_state", sourceState, "target_state", targetState, "routing_id", routingId);
    }

    public static void reportRouteTabClick() {
        // The two tap events carry no parameters.
        reportEvent("tabbar.tap-routes");
    }

    public static void reportMapOpened() {
        reportEvent("tabbar.tap-map");
    }

    // Map

    public static void longTapMap(Point point, float zoom) {
        // point must not be null. Latitude and longitude are boxed and sent as decimal text, and
        // zoom as a float, so 16.5f gives "16.5".
        reportEvent("map.long-tap", "lat", point.getLatitude(), "lon", point.getLongitude(), "zoom", zoom);
    }

    public static void reportMapZoomIn(MapZoomInSource source) {
        // background is fixed to MAP, so zooms reported through here never carry another
        // background.
        logMapZoomIn(source, MapZoomInBackground.MAP);
    }

    public static void reportMapZoomOut(MapZoomOutSource source) {
        // Like reportMapZoomIn, fixes the background to MAP.
        logMapZoomOut(source, MapZoomOutBackground.MAP);
    }

    public static void reportMyLocationClick() {
        // Always reports the background as map.
        logMapLocateUser(MapLocateUserBackground.MAP);
    }

    public static void reportJamsToggle(boolean state) {
        // true becomes ON and false becomes OFF, sent as on and off with the background map.
        logLayersChangeTraffic(state ? LayersChangeTrafficState.ON : LayersChangeTrafficState.OFF, LayersChangeTrafficBackground.MAP);
    }

    public static void reportLayersChangeShowFavorites(LayersChangeShowFavoritesState state) {
        logLayersChangeShowFavorites(state);
    }

    public static void logOpenBookmarks(boolean authorized) {
        // authorized is sent as "true" or "false".
        reportEvent("map.open-bookmarks", "authorized", authorized);
    }

    public static void trackHotspotTap() {
        reportEvent("map.tap-hotspot");
    }

    public static void searchOpened() {
        logMapOpenSearch();
    }

    public static void searchError(String text, String error) {
        // Forwards to logSearchError, which sends reqId as null.
        logSearchError(text, error);
    }

    public static void reportOpenPlaceInMap(@Nullable GeoObject geoObject) {
        // A null GeoObject drops the name key, and so does a GeoObject whose name is null.
        reportEvent("search.open-place-in-maps", "name", geoObject == null ? null : geoObject.getName());
    }

    public static void reportRouteDestination(@Nullable GeoObject geoObject) {
        // Handles nulls as the open-place event does, under search.make-route.
        reportEvent("search.make-route", "name", geoObject == null ? null : geoObject.getName());
    }

    // Road alerts

    public static void appearRoadAlert() {
        // appearRoadAlert and roadAlertAuthorizeShow below forward to the log methods with no
        // added data.
        logAddRoadAlertAppear();
    }

    public static void addRoadAlertSubmit(AddRoadAlertSubmitType type, String comment, float lat, float lon) {
        logAddRoadAlertSubmit(type, comment, lat, lon);
    }

    public static void rateRoadAlert(MapRateRoadAlertType type, String id) {
        // rateRoadAlert and reportRoadEventRate send identical events.
        logMapRateRoadAlert(type, id);
    }

    public static void reportRoadEventRate(MapRateRoadAlertType type, String id) {
        logMapRateRoadAlert(type, id);
    }

    public static void roadAlertAuthorizeShow() {
        logRoadAlertAuthorizeShow();
    }

    // Stops and transport

    public static void transportDiscloseRouteList(TransportDiscloseRouteListAction action) {
        // Forwards the action unchanged to the switch-based route list event.
        logTransportDiscloseRouteList(action);
    }

    public static void reportTransportClick() {
        // The three stop tap events below carry no parameters.
        reportEvent("stop.tap-transport");
    }

    public static void reportTaxiClick() {
        reportEvent("stop.tap-taxi-button");
    }

    public static void logTaxiOpened() {
        reportEvent("stop.open-taxi");
    }

    public static void reportBookmarkHintClick(boolean authorized) {
        // authorized is sent as text under stop.tap-bookmark-hint.
        reportEvent("stop.tap-bookmark-hint", "authorized", authorized);
    }

    /**
     * Returns the start time that stopLoadFinished takes.
     */
    public static long stopLoadStarted() {
        // The start event is reported before the clock is read, so a duration measured from the
        // returned value leaves out the time that report took. logStopLoading and reportLoad take
        // the value as well.
        reportEvent("stop.loading-started");
        return System.currentTimeMillis();
    }

    public static void stopLoadFinished(long startTime, @Nullable Throwable error) {
        // stopLoadFinished, logStopLoading and reportLoad all send stop.loading with the same
        // duration and error handling.
        reportLoading("stop.loading", startTime, error);
    }

    public static void logStopLoading(long startTime, @Nullable Throwable error) {
        reportLoading("stop.loading", startTime, error);
    }

    public static void reportLoad(long startTime, @Nullable Throwable error) {
        reportLoading("stop.loading", startTime, error);
    }

    public static void reportZenItemShown(int position, String stopId) {
        // position is an int sent as text under pos beside the stop id; the tap event below uses
        // the same keys.
        reportEvent("zen.show-item", "pos", position, "stop_id", stopId);
    }

    public static void reportZenItemClick(int position, String stopId) {
        reportEvent("zen.tap-item", "pos", position, "stop_id", stopId);
    }

    public static void reportZenMoreClick(String stopId) {
        // Sends only the stop id.
        reportEvent("zen.tap-more", "stop_id", stopId);
    }

    public static void zenTeasersLoaded(int count) {
        // count is an int sent as decimal text.
        reportEvent("zen.teasers-loaded", "count", count);
    }

    // Favorites

    public static void logFavoritesAuthorize(FavoritesAuthorizeSource source) {
        // Uses the same event name as the no-argument logFavoritesAuthorize but adds a source key;
        // ROUTES and TRANSPORT become routes and transport.
        reportEvent("favorites.authorize", "source", source);
    }

    public static void favoritesAuthorize(FavoritesAuthorizeSource source) {
        // favoritesAuthorize, authorizeClicked and reportAuthorizeClick all forward to the source
        // overload.
        logFavoritesAuthorize(source);
    }

    public static void authorizeClicked(FavoritesAuthorizeSource source) {
        logFavoritesAuthorize(source);
    }

    public static void reportAuthorizeClick(FavoritesAuthorizeSource source) {
        logFavoritesAuthorize(source);
    }

    public static void favoritesAppearEmpty(FavoritesAppearEmptySource source) {
        // The only source, ROUTES, is sent as routes.
        reportEvent("favorites.appear-empty", "source", source);
    }

    public static void closeFavoriteTransports() {
        logFavoriteFavoriteTransportListBack();
    }

    public static void logFavoriteStops(int stopCount, int transportCount) {
        // Both counts are ints, so 4 stops and 9 transports give stop_count "4" and
        // transport_count "9". reportFavoriteStopsShown forwards here.
        reportEvent("favorite.show-stops", "stop_count", stopCount, "transport_count", transportCount);
    }

    public static void reportFavoriteStopsShown(int stopCount, int transportCount) {
        logFavoriteStops(stopCount, transportCount);
    }

    public static void logFavoriteRenameShown() {
        // The rename, stop header, vehicle and stop tap events below carry no parameters.
        reportEvent("edit-favorite.rename-appear");
    }

    public static void logStopHeaderClick() {
        reportEvent("favorite.tap-stop-header");
    }

    public static void logVehicleClick() {
        reportEvent("favorite.tap-vehicle");
    }

    public static void reportStopClick() {
        reportEvent("favorite.tap-stop");
    }

    public static void reportFavoriteRoutesCount(int count) {
        // favoriteRoutesShown forwards here, and count is sent as decimal text.
        reportEvent("favorite.show-routes", "count", count);
    }

    public static void favoriteRoutesShown(int count) {
        reportFavoriteRoutesCount(count);
    }

    public static void reportFavoriteRouteOpened() {
        // favoriteRouteOpened forwards here; the event has no parameters.
        reportEvent("favorite.open-route");
    }

    public static void favoriteRouteOpened() {
        reportFavoriteRouteOpened();
    }

    public static void reportFavoriteRouteRenamed(String name, String uri) {
        // Sends name and uri without authorized. renameFavoriteRoute reports the same event name
        // with authorized through logEditFavoriteRouteSubmit.
        reportEvent("edit-favorite-route.submit", "name", name, "uri", uri);
    }

    public static void favoriteRouteRenamed(String name, String uri) {
        reportFavoriteRouteRenamed(name, uri);
    }

    public static void renameFavoriteRoute(String name, String uri, boolean authorized) {
        logEditFavoriteRouteSubmit(name, uri, authorized);
    }

    public static void reportFavoriteRouteDeleted(String uri, EditFavoriteRouteDeleteSource source) {
        // The only source, FAVORITES, is sent as favorites. deleteFavoriteRoute reports the same
        // event name with authorized instead of source.
        reportEvent("edit-favorite-route.delete", "uri", uri, "source", source);
    }

    public static void favoriteRouteDeleted(String uri, EditFavoriteRouteDeleteSource source) {
        reportFavoriteRouteDeleted(uri, source);
    }

    public static void deleteFavoriteRoute(String uri, boolean authorized) {
        logEditFavoriteRouteDelete(uri, authorized);
    }

    // Routes

    public static void openRouteSetup() {
        // The route screen events below carry no parameters.
        reportEvent("route.open");
    }

    public static void closeRouteSetup() {
        reportEvent("route.close");
    }

    public static void openMyRoutes() {
        reportEvent("route.open-my-routes");
    }

    public static void refreshRouteMetrics() {
        reportEvent("route.refresh");
    }

    public static void requestLogin() {
        reportEvent("route.request-login");
    }

    public static void reportLoginClick() {
        // reportLoginClick and requestLogin send the same event.
        requestLogin();
    }

    public static void swapRoutePoints() {
        // swapRoutePoints and reportSwapPoints both forward to the switch-points event.
        logRouteSwitchRoutePoints();
    }

    public static void reportSwapPoints() {
        logRouteSwitchRoutePoints();
    }

    public static void reportBackClicked() {
        // Sends route.back with no parameters, while logRouteBack sends the same name with action
        // and target.
        reportEvent("route.back");
    }

    public static void reportNotFoundItemShown() {
        reportEvent("route.show-not-found");
    }

    public static void appearRouteResults(RouteAppearShowResults showResults) {
        // The constants are lowercased by reportEvent, so NO_ROUTES is sent as no-routes. The
        // not-found event's switch writes the same reason as no_routes.
        reportEvent("route.appear", "show_results", showResults);
    }

    public static void routeAppear(RouteAppearShowResults showResults) {
        // routeAppear forwards here unchanged.
        appearRouteResults(showResults);
    }

    public static void routeResultsError(Throwable error) {
        // error must not be null. Its message, or the text "null" when the message is null, fills
        // error, with reason error and null routing id and group.
        logRouteResultsNotFound(null, null, RouteResultsNotFoundReason.ERROR, String.valueOf(error.getMessage()));
    }

    public static void selectPoint(Point point, SelectPointSource source) {
        // point must not be null, and latitude and longitude are sent as text. source goes through
        // reportEvent, so an enum constant is sent lowercased and hyphenated.
        reportEvent("route.select-point", "lat", point.getLatitude(), "lon", point.getLongitude(), "source", source);
    }

    public static void reportRouteSelectPoint(Point point, RouteSelectPointSource source) {
        // Sends the same event as selectPoint with the local source enum, so MAP_POINT and
        // USER_LOCATION become map-point and user-location.
        reportEvent("route.select-point", "lat", point.getLatitude(), "lon", point.getLongitude(), "source", source);
    }

    public static void reportSelectPoint(Point point, RouteSelectPointSource source) {
        // reportSelectPoint forwards here unchanged.
        reportRouteSelectPoint(point, source);
    }

    public static void startRouting(RouteStartRoutingSource source, Point departure, Point destination) {
        // Both points must be non-null, because their coordinates are read. A DESTINATION_BUTTON
        // source is sent as destination-button, and the four coordinates are sent as decimal text.
        reportEvent("route.start-routing", "source", source,
                "from_lat", departure.getLatitude(), "from_lon", departure.getLongitude(),
                "to_lat", destination.getLatitude(), "to_lon", destination.getLongitude());
    }

    public static void reportStartRouting(RouteStartRoutingSource source, Point departure, Point destination) {
        // reportStartRouting and reportRouteStartRouting are both aliases of startRouting.
        startRouting(source, departure, destination);
    }

    public static void reportRouteStartRouting(RouteStartRoutingSource source, Point departure, Point destination) {
        startRouting(source, departure, destination);
    }

    public static void openRouteDetails(@Nullable String uri, RouteType routeType) {
        // TAXI and PEDESTRIAN map across by name. Any other RouteType, null included, becomes
        // TRANSPORT, since the == comparisons do not throw on null.
        RouteOpenRouteDetailsViewType type = routeType == RouteType.TAXI ? RouteOpenRouteDetailsViewType.TAXI
                : routeType == RouteType.PEDESTRIAN ? RouteOpenRouteDetailsViewType.PEDESTRIAN : RouteOpenRouteDetailsViewType.TRANSPORT;
        // pos -1 and a null routing id go to the switch-based method, which sends pos "-1" and
        // keeps routing_id as a null value.
        logRouteOpenRouteDetailsView(uri, -1, null, type);
    }

    public static void reportRouteDetailsOpened(String uri, int position, RouteOpenRouteDetailsViewSource source) {
        // Uses the same event name as openRouteDetails but adds a source key, ROUTE or GUIDANCE
        // sent as route or guidance, and has no type.
        reportEvent("route.open-route-details-view", "uri", uri, "pos", position, "source", source);
    }

    public static void switchAnimation(int routeIndex) {
        // routeIndex goes under pos as decimal text.
        reportEvent("route-details.switch-animation", "pos", routeIndex);
    }

    public static void addRouteBookmark(boolean state, boolean authorized, @Nullable String uri) {
        // A null uri drops the uri key, and both flags are sent as text. reportBookmarkClicked
        // forwards here.
        reportEvent("route.add-bookmark", "state", state, "authorized", authorized, "uri", uri);
    }

    public static void reportBookmarkClicked(boolean state, boolean authorized, @Nullable String uri) {
        addRouteBookmark(state, authorized, uri);
    }

    public static void reportBookmarkAlertAccepted() {
        // Reports route.accept-add-bookmark-alert with an empty map.
        reportEvent("route.accept-add-bookmark-alert");
    }

    public static void reportBookmarkAlertClosed(RouteCloseAddBookmarkAlertReason reason) {
        // The only reason, NO, is sent as no.
        reportEvent("route.close-add-bookmark-alert", "reason", reason);
    }

    public static void reportCloseFiltersSource(RouteCloseFiltersSource source) {
        // Shares route.close-filters with closeFilters, which sends sync and filters instead of
        // source. BUTTON and SWIPE become button and swipe.
        reportEvent("route.close-filters", "source", source);
    }

    public static void changeRouteFilter(VehicleType type, boolean state) {
        // Handles the raw type as the settings filter event does, under the route event name.
        reportEvent("route.change-filter", "type", type.getRawType(), "state", state);
    }

    public static void openFilters(boolean sync, Map<VehicleType, State> filters) {
        // sync is sent as text, and filters as the joined raw types of the entries that are on.
        // closeFilters below sends the same pair under route.close-filters.
        reportEvent("route.open-filters", "sync", sync, "filters", filtersText(filters));
    }

    public static void closeFilters(boolean sync, Map<VehicleType, State> filters) {
        reportEvent("route.close-filters", "sync", sync, "filters", filtersText(filters));
    }

    /**
     * The types that are on, in their raw names, comma separated.
     */
    private static String filtersText(Map<VehicleType, State> filters) {
        StringBuilder on = new StringBuilder();
        // Iteration follows the map's own order, so the order of the joined text depends on the
        // map implementation the caller passes.
        for (Map.Entry<VehicleType, State> entry : filters.entrySet()) {
            // Only entries equal to State.ON count; other states and null values are skipped.
            // Entries A on, B off and C on give A's raw type, a comma, then C's raw type. With
            // none on, an empty String is returned and still sent, because it is not null.
            if (entry.getValue() == State.ON) {
                // The separator is added only when something is already present, so there is no
                // leading or trailing comma.
                on.append(on.length() == 0 ? "" : ",").append(entry.getKey().getRawType());
            }
        }
        return on.toString();
    }

    public static void logForecastLoading(long startTime, @Nullable Throwable error) {
        // Handles duration and error as the stop loading event does, under route.forecast-loading.
        reportLoading("route.forecast-loading", startTime, error);
    }

    public static void reportHotspotLoading(long startTime, @Nullable Throwable error) {
        // Same loading pattern, under route.hotspot-loading.
        reportLoading("route.hotspot-loading", startTime, error);
    }

    public static void placeMakeRouteGlobal(boolean toponym, String category, String name, String uri, PlaceMakeRouteState state,
                                            PlaceMakeRouteRouteType routeType, String reqId, String logId, int pos) {
        // Forwards every argument unchanged to logPlaceMakeRoute.
        logPlaceMakeRoute(toponym, category, name, uri, state, routeType, reqId, logId, pos);
    }

    public static void placeOptimalRouteGlobal(boolean toponym, String category, String name, String uri, PlaceOptimalRouteState state,
                                               PlaceOptimalRouteRouteType routeType, String reqId, String logId, int pos) {
        // Built through reportEvent, so state FULL becomes full and route type CARSHARING becomes
        // carsharing. The request id key here is reqId, not reqid as in place.make-route.
        reportEvent("place.optimal-route", "toponym", toponym, "category", category, "name", name, "uri", uri, "state", state,
                "route_type", routeType, "reqId", reqId, "logId", logId, "pos", pos);
    }

    // Guidance

    public static void openGuidanceFromNotification(String uri, String sessionId) {
        // uri and the session id are sent as given Strings.
        reportEvent("guidance.open-from-notification", "uri", uri, "session_id", sessionId);
    }

    public static void pingGuidanceAlarm(String sessionId) {
        // Sends only the session id.
        reportEvent("guidance.alarm-ping", "session_id", sessionId);
    }

    public static void switchOffGuidanceAlarm(String uri, GuidanceAlarmSwitchOffSource source, String sessionId) {
        // source is converted by reportEvent, so GPS_LOST becomes gps-lost and END_GUIDANCE
        // becomes end-guidance.
        reportEvent("guidance.alarm-switch-off", "uri", uri, "source", source, "session_id", sessionId);
    }

    public static void reportAlarmSwitchOff(String uri, int routeIndex, GuidanceAlarmSwitchOffSource source, long startTimestamp) {
        // Sends the same event as switchOffGuidanceAlarm, but with pos and a duration in
        // milliseconds from startTimestamp to now instead of a session id. A start of 10000 and a
        // current time of 70000 give duration "60000".
        reportEvent("guidance.alarm-switch-off", "uri", uri, "pos", routeIndex, "source", source,
                "duration", System.currentTimeMillis() - startTimestamp);
    }

    public static void reportAlarmTick(String alarmId) {
        // Sends only the alarm id.
        reportEvent("guidance.alarm-tick", "alarm_id", alarmId);
    }

    public static void reportRouteHintsShown(String uri) {
        // Sends only the route uri.
        reportEvent("guidance.show-hints", "uri", uri);
    }

    public static void sendSectionStop(String uri, int initialValue, int sectionNumber, String sessionId) {
        // initialValue goes under stop and sectionNumber under section, both ints sent as text.
        reportEvent("guidance.section-stop", "uri", uri, "stop", initialValue, "section", sectionNumber, "session_id", sessionId);
    }

    // Promo library banners

    public static void promolibCanceled(PromolibCanceledAction action) {
        // TIMEOVER is sent as timeover, alongside closed and hidden.
        reportEvent("promolib.canceled", "action", action);
    }

    public static void promolibClicked(String url) {
        // reportBannerClick forwards here, and the url goes out as given.
        reportEvent("promolib.clicked", "url", url);
    }

    public static void reportBannerClick(String url) {
        promolibClicked(url);
    }

    public static void reportBannerClosed(int closeReason) {
        // closeReason is an int sent as decimal text.
        reportEvent("promolib.closed", "reason", closeReason);
    }

    // Carsharing

    public static void reportCarsharingOperators(String unknown, String known) {
        // unknown and known are caller Strings, sent as given.
        reportEvent("carsharing.operators", "unknown", unknown, "known", known);
    }

    public static void report(String unknown, String known) {
        // Overloads report(WelcomeCountdownAction, boolean); passing two Strings selects this
        // carsharing form.
        reportCarsharingOperators(unknown, known);
    }

    public static void logVisibility(String enabled, String disabled, boolean carsharing) {
        // Sends the carsharing boolean as text with the enabled and disabled Strings.
        reportEvent("settings.carsharing-operators", "carsharing", carsharing, "enabled", enabled, "disabled", disabled);
    }

    // Easter eggs

    public static void reportPerseidsInflated() {
        // The three events below carry no parameters.
        reportEvent("perseids.inflate");
    }

    public static void reportPerseidsShown() {
        reportEvent("perseids.show");
    }

    public static void reportPerseidsWikiOpened() {
        reportEvent("perseids.open-wiki");
    }

    /**
     * logBustomapsScreen maps these constants with a switch; a constant added without a case there
     * is reported with no action key.
     */
    public enum BustomapsScreenAction {

        APPEAR,
        GOTOMAPS,
        LATER
    }

    /**
     * logBustomapsButton sends HINT_APPEAR as hint-appear.
     */
    public enum BustomapsButtonAction {

        APPEAR,
        HINT_APPEAR,
        GOTOMAPS
    }

    /**
     * logBustomapsPopup maps these to appear, gotomaps and later.
     */
    public enum BustomapsPopupAction {

        APPEAR,
        GOTOMAPS,
        LATER
    }

    public enum BustomapsCardAction {

        APPEAR,
        GOTOMAPS
    }

    /**
     * logBustomapsCard sends each constant as its lowercase word under card.
     */
    public enum BustomapsCardCard {

        STOP,
        LINE,
        BIZ,
        ADDRESS,
        SEARCH,
        ROUTE
    }

    /**
     * logApplicationNotForceUpdate sends OPEN_STORE as open-store.
     */
    public enum ApplicationNotForceUpdateAction {

        APPEAR,
        OPEN_STORE,
        LATER
    }

    /**
     * Has no LATER constant, so the force-update event never sends later.
     */
    public enum ApplicationForceUpdateAction {

        APPEAR,
        OPEN_STORE
    }

    /**
     * logWelcomeGotomapsRotation maps these to appear, gotomaps, later and feedback.
     */
    public enum WelcomeGotomapsRotationAction {

        APPEAR,
        GOTOMAPS,
        LATER,
        FEEDBACK
    }

    /**
     * logWelcomeEmergencyMessage keeps the underscores in major_button and minor_button.
     */
    public enum WelcomeEmergencyMessageAction {

        APPEAR,
        MAJOR_BUTTON,
        MINOR_BUTTON
    }

    /**
     * logShowcaseGotomaps sends DEFAULT as default and LARGE as large.
     */
    public enum ShowcaseGotomapsState {

        DEFAULT,
        LARGE
    }

    public enum ShowcaseGotomapsAction {

        APPEAR,
        GOTOMAPS,
        FEEDBACK
    }

    /**
     * logWelcomeCountdown sends SET_TIMER as set-timer.
     */
    public enum WelcomeCountdownAction {

        APPEAR,
        LATER,
        GOTOMAPS,
        FEEDBACK,
        SET_TIMER
    }

    /**
     * logWelcomeBlockMessage sends HOWTO as howto.
     */
    public enum WelcomeBlockMessageAction {

        APPEAR,
        GOTOMAPS,
        HOWTO,
        FEEDBACK
    }

    public enum PlaceReportFeedbackAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceMoreDetailsAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    /**
     * Each place action method takes its own ad-type enum with the same two constants, mapped to
     * advertisement and discount.
     */
    public enum PlaceVerifiedOwnerAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceCopyInfoAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceCallTaxiAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceMetroNearbyAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceSlidePhotosAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceSharePlaceAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceOpenSiteAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    /**
     * logPlaceOpenSite maps these to place-card-up and place-card-bottom; logPlaceMakeCall uses an
     * identical enum of its own.
     */
    public enum PlaceOpenSiteSource {

        PLACE_CARD_UP,
        PLACE_CARD_BOTTOM
    }

    public enum PlaceMakeCallAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceMakeCallSource {

        PLACE_CARD_UP,
        PLACE_CARD_BOTTOM
    }

    public enum PlaceOpenAdvPromoUrlAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum PlaceOpenAdvPromoDetailsAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum SearchHidePlaceCardAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    /**
     * logSearchHidePlaceCard sends FULL and MINI as full and mini.
     */
    public enum SearchHidePlaceCardState {

        FULL,
        MINI
    }

    /**
     * TAP_INPUT is sent as tap-input, and the other actions as single words.
     */
    public enum SearchHidePlaceCardAction {

        CLOSE,
        SWIPE,
        TAP_INPUT,
        SYSBACK
    }

    public enum SearchHidePlaceViewAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    /**
     * logSearchOpenPlaceView maps these to transit, pedestrian, taxi and carsharing.
     */
    public enum SearchOpenPlaceViewRouteType {

        TRANSIT,
        PEDESTRIAN,
        TAXI,
        CARSHARING
    }

    public enum SearchOpenPlaceViewAdType {

        ADVERTISEMENT,
        DISCOUNT
    }

    public enum SearchOpenPlaceViewSource {

        SEARCH,
        POI,
        ROUTE
    }

    public enum SearchOpenPlaceViewAction {

        MAP,
        LIST,
        AUTO
    }

    /**
     * logMapSelectPoi maps MAP and ROUTE to map and route.
     */
    public enum MapSelectPoiSource {

        MAP,
        ROUTE
    }

    /**
     * placeOptimalRouteGlobal passes these to reportEvent, so each constant's name is the value
     * sent, and renaming one changes the data.
     */
    public enum PlaceOptimalRouteRouteType {

        TRANSIT,
        PEDESTRIAN,
        TAXI,
        CARSHARING
    }

    public enum PlaceOptimalRouteState {

        FULL,
        MINI
    }

    /**
     * logPlaceMakeRoute maps these by switch, so renaming a constant leaves the sent string
     * unchanged.
     */
    public enum PlaceMakeRouteRouteType {

        TRANSIT,
        PEDESTRIAN,
        TAXI,
        CARSHARING
    }

    public enum PlaceMakeRouteState {

        FULL,
        MINI
    }

    /**
     * logSearchShowPlaceCard maps these to verified and priority under badge_type.
     */
    public enum SearchShowPlaceCardBadgeType {

        VERIFIED,
        PRIORITY
    }

    public enum SearchShowPlaceCardAdType {

        ADVERTISEMENT,
        DISCOUNT;
    }

    public enum SearchShowPlaceCardSource {

        SEARCH,
        POI,
        ROUTE
    }

    public enum SearchShowPlaceCardAction {

        MAP,
        LIST,
        AUTO
    }

    public enum ProfileTapRegionalMenuRegion {

        MOSCOW,
        SPB
    }

    /**
     * logProfileShowMenu sends NO_MENU as no-menu.
     */
    public enum ProfileShowMenuRegionalMenu {

        NO_MENU,
        MOSCOW,
        SPB
    }

    /**
     * The three card back enums have identical constants, each mapped by its own switch.
     */
    public enum BusrouteCardBackAction {

        CLOSE,
        BACK,
        SYSBACK,
        SWIPE
    }

    public enum TransportCardBackAction {

        CLOSE,
        BACK,
        SYSBACK,
        SWIPE
    }

    public enum StopCardBackAction {

        CLOSE,
        BACK,
        SYSBACK,
        SWIPE
    }

    /**
     * logRouteBack sends PLACE_CARD as place-card.
     */
    public enum RouteBackTarget {

        MAP,
        PLACE_CARD
    }

    public enum RouteBackAction {

        BACK,
        SYSBACK
    }

    /**
     * logSearchBack sends TAP_INPUT as tap-input.
     */
    public enum SearchBackAction {

        TAP_INPUT,
        SYSBACK
    }

    public enum SuggestBackAction {

        BACK,
        SYSBACK
    }

    /**
     * logMapTapAddMyPointButton keeps the underscores, home_add and work_add.
     */
    public enum MapTapAddMyPointButtonType {

        HOME_ADD,
        WORK_ADD
    }

    public enum MapTapDestinationButtonRouteType {

        TRANSPORT,
        TAXI,
        PEDESTRIAN
    }

    /**
     * The destination-button switches keep underscores, so SEARCH_HIST becomes search_hist.
     */
    public enum MapTapDestinationButtonButtonType {

        WHERE_TO,
        HOME,
        WORK,
        HOME_ADD,
        WORK_ADD,
        SEARCH_HIST,
        POI,
        TAXI
    }

    public enum MapShowDestinationButtonTimeRouteType {

        TRANSPORT,
        TAXI,
        PEDESTRIAN
    }

    public enum MapShowDestinationButtonTimeButtonType {

        WHERE_TO,
        HOME,
        WORK,
        HOME_ADD,
        WORK_ADD,
        SEARCH_HIST,
        POI,
        TAXI
    }

    public enum StopShowTaxiTaxi {

        YANDEX,
        UBER
    }

    /**
     * logStopShowTaxi keeps underscores, so ONLY_WAITTIME becomes only_waittime.
     */
    public enum StopShowTaxiDesign {

        ONLY_WAITTIME,
        PRICE_AND_WAITTIME,
        CAROUSEL
    }

    /**
     * Each maps-banner event has its own copy of these four transport types.
     */
    public enum TransportTapMapsBannerType {

        BUS,
        MINIBUS,
        TRAMWAY,
        TROLLEYBUS
    }

    public enum TransportCloseMapsBannerType {

        BUS,
        MINIBUS,
        TRAMWAY,
        TROLLEYBUS
    }

    public enum TransportShowMapsBannerType {

        BUS,
        MINIBUS,
        TRAMWAY,
        TROLLEYBUS
    }

    /**
     * logMapTapTaxiButton keeps underscores, open_taxi and install_app.
     */
    public enum MapTapTaxiButtonAction {

        OPEN_TAXI,
        INSTALL_APP
    }

    public enum MapTapTaxiButtonTaxi {

        YANDEX,
        UBER
    }

    public enum MapShowTaxiButtonTaxi {

        YANDEX,
        UBER
    }

    public enum RouteSwitchRouteVariantsState {

        DEFAULT,
        MAP
    }

    public enum RouteSwitchRouteVariantsType {

        TRANSPORT,
        TAXI,
        PEDESTRIAN
    }

    public enum RouteDeleteMyPointType {

        HOME,
        WORK
    }

    public enum RouteSaveMyPointSource {

        HISTORY,
        SUGGEST,
        SEARCH,
        USER_LOCATION,
        MAP_POINT
    }

    public enum RouteSaveMyPointType {

        HOME,
        WORK
    }

    public enum MapTapMyPointType {

        HOME,
        WORK
    }

    public enum FavoriteTapFavoriteTransportRouteSource {

        MAIN_FAVORITES,
        TRANSPORT_FAVORITES
    }

    /**
     * logTransportAddBookmark sends the two card sources hyphenated and SEARCH as search.
     */
    public enum TransportAddBookmarkSource {

        BUSROUTE_CARD,
        TRANSPORT_CARD,
        SEARCH
    }

    /**
     * logWelcomeTapLink keeps underscores, so PRIVACY_POLICY becomes privacy_policy.
     */
    public enum WelcomeTapLinkLink {

        USER_AGREEMENT,
        LICENSE_AGREEMENT,
        PRIVACY_POLICY,
        HELP
    }

    public enum RouteDetailsCloseStopCardType {

        INSIDE,
        OUTSIDE
    }

    public enum RouteDetailsShowStopCardType {

        PASSING,
        TRANSFER
    }

    /**
     * appearRouteResults passes these to reportEvent, so NO_ROUTES is sent as no-routes, and
     * renaming a constant changes the value sent.
     */
    public enum RouteAppearShowResults {

        DEFAULT,
        AUTHORIZED,
        RESULT,
        NO_ROUTES,
        ERROR
    }

    public enum RouteDetailsChangeStateState {

        LIST,
        MAP,
        DEFAULT
    }

    public enum RouteChangeTimeType {

        DEPARTURE,
        ARRIVAL
    }

    public enum RouteOpenTimeType {

        DEPARTURE,
        ARRIVAL
    }


    public enum CarsharingBookCarSource {

        CARD,
        VIEW
    }

    public enum AdPoiOpenPoiViewPron {

        MAP_PIN_1,
        MAP_PIN_2,
        MAP_PIN_5
    }

    public enum AdPoiOpenPoiPron {

        MAP_PIN_1,
        MAP_PIN_2,
        MAP_PIN_5
    }

    public enum AdPoiShowNothingPron {

        MAP_PIN_1,
        MAP_PIN_2,
        MAP_PIN_5
    }

    public enum AdPoiShowPoiPron {

        MAP_PIN_1,
        MAP_PIN_2,
        MAP_PIN_5
    }

    /**
     * startRouting passes these to reportEvent, so MY_ROUTES becomes my-routes and AD_POI becomes
     * ad-poi.
     */
    public enum RouteStartRoutingSource {

        SEARCH,
        ROUTING,
        LONGTAP,
        FAVORITES,
        MY_ROUTES,
        VELOBIKE,
        AD_POI,
        CARSHARING,
        DESTINATION_BUTTON
    }

    public enum VelobikePlanRouteType {

        TRANSPORT,
        PEDESTRIAN
    }

    public enum VelobikeOpenContactContact {

        WEB,
        APP
    }

    public enum SettingsChangeFilterType {

        TRAMWAY,
        BUS,
        TROLLEYBUS,
        SUBURBAN,
        UNDERGROUND,
        FERRY,
        MINIBUS,
        RAPID_TRAM,
        FUNICULAR,
        CABLE
    }

    public enum RouteChangeFilterType {

        TRAMWAY,
        BUS,
        TROLLEYBUS,
        SUBURBAN,
        UNDERGROUND,
        FERRY,
        MINIBUS,
        RAPID_TRAM,
        FUNICULAR,
        CABLE
    }

    /**
     * logRouteResultsNotFound sends NO_ROUTES as no_routes, with an underscore.
     */
    public enum RouteResultsNotFoundReason {

        NO_ROUTES,
        ERROR
    }

    /**
     * The tab-bar enums below reach reportEvent directly, so each constant's lowercased,
     * hyphenated name is the value sent, for example NOT_RECOGNIZED as not-recognized.
     */
    public enum TabbarOpenProfileTargetState {
        PROFILE,
        ACHIEVEMENTS,
        SETTINGS,
        ABOUT,
        PROMO,
        PAYMENT,
        NOT_RECOGNIZED
    }

    public enum TabbarOpenProfileSourceState {

        MAP,
        STOP,
        TRANSPORT,
        BUSROUTE,
        SEARCH_RESULTS,
        PLACE,
        VELOBIKE,
        FAVORITES,
        CARSHARING,
        AD_POI,
        ROUTER,
        VARIANTS,
        DETAILS,
        ROAD_EVENT,
        ROAD_EVENT_COMMENT,
        ROUTE_STOP_CARD,
        NOT_RECOGNIZED
    }

    public enum TabbarOpenProfileSource {
        MAP,
        ROUTES
    }

    public enum TabbarOpenRoutesType {

        AUTO,
        MANUAL
    }

    public enum TabbarOpenRoutesTargetState {

        ROUTER,
        VARIANTS,
        DETAILS,
        AD_POI,
        ROAD_EVENT,
        ROAD_EVENT_COMMENT,
        ROUTE_STOP_CARD,
        NOT_RECOGNIZED
    }

    /**
     * ROAD_EVENT_COMMENT here is sent as road-event-comment by tabbarOpenRoutes.
     */
    public enum TabbarOpenRoutesSourceState {

        MAP,
        STOP,
        TRANSPORT,
        BUSROUTE,
        SEARCH_RESULTS,
        PLACE,
        VELOBIKE,
        FAVORITES,
        CARSHARING,
        AD_POI,
        ROAD_EVENT,
        ROAD_EVENT_COMMENT,
        NOT_RECOGNIZED,
        PROFILE,
        ACHIEVEMENTS,
        SETTINGS,
        ABOUT,
        PROMO,
        PAYMENT,
    }

    public enum TabbarOpenRoutesSource {

        MAP,
        PROFILE
    }

    public enum TabbarOpenMapTargetState {
        MAP,
        STOP,
        TRANSPORT,
        BUSROUTE,
        SEARCH_RESULTS,
        PLACE,
        VELOBIKE,
        FAVORITES,
        CARSHARING,
        AD_POI,
        ROAD_EVENT,
        ROAD_EVENT_COMMENT,
        NOT_RECOGNIZED
    }

    /**
     * Source states for the map tab, converted by reportEvent like the other tab-bar enums.
     */
    public enum TabbarOpenMapSourceState {

        ROUTER,
        VARIANTS,
        DETAILS,
        PROFILE,
        ACHIEVEMENTS,
        SETTINGS,
        ABOUT,
        PROMO,
        PAYMENT,
        NOT_RECOGNIZED,
        AD_POI,
        ROAD_EVENT,
        ROAD_EVENT_COMMENT,
        ROUTE_STOP_CARD
    }

    public enum TabbarOpenMapSource {
        ROUTES,
        PROFILE
    }

    public enum ApplicationGetGlobalParametersLaunchType {

        FRESH_START,
        FROM_BACKGROUND
    }

    /**
     * logAdsdkCanceled maps CLOSED and HIDDEN to closed and hidden.
     */
    public enum AdsdkCanceledAction {

        CLOSED,
        HIDDEN
    }

    /**
     * logAdsdkAppear sends its single constant in camel case as stopDetails.
     */
    public enum AdsdkAppearPlace {

        STOP_DETAILS
    }

    /**
     * logProfileTapTutorial maps PAY and BACK to pay and back.
     */
    public enum ProfileTapTutorialSource {

        PAY,
        BACK
    }

    public enum ProfileTapForPayType {

        STRELKA,
        TROYKA,
        PODOROZHNIK
    }

    public enum GuidanceArriveSource {

        GEOFENCING,
        MAPKIT
    }

    public enum GuidanceArriveHotspotType {

        FIRST,
        WARNING,
        TRANSFER
    }

    public enum GuidanceArriveType {

        RAILWAY_STATION,
        URBAN
    }

    public enum GuidanceAlarmSwitchOnSource {

        AUTO,
        MANUAL
    }

    public enum PromoCopySource {

        TAP,
        BUTTON
    }

    public enum PromoUseDestination {

        STORE,
        APP,
        WEB,
        PHONE,
        SHARE
    }

    public enum PromoViewSource {

        PROFILE,
        ALL_PROMO
    }

    public enum AchievementShareTarget {

        VK,
        FB,
        TW,
        OK,
        SMS,
        MAIL,
        OTHER
    }

    public enum SettingsChangeMapViewState {

        SCHEME,
        SATELLITE,
        HYBRID
    }

    /**
     * logProfileGetPromoInfo maps HANDLE and CACHE to handle and cache.
     */
    public enum ProfileGetPromoInfoSource {

        HANDLE,
        CACHE
    }

    /**
     * The three auth source enums reach reportEvent directly, so ROAD_ALERT_COMMENT becomes
     * road-alert-comment.
     */
    public enum AuthCloseSource {

        FAVORITES,
        ROUTES,
        STOP,
        PROFILE,
        PROMO,
        ROAD_ALERT_ADD,
        ROAD_ALERT_COMMENT,
        REMINDER,
        ROUTER_FIRST_TIME,
        OUR_MAN
    }

    /**
     * Only this auth enum has MY_POINT, sent as my-point.
     */
    public enum AuthLoginSource {

        FAVORITES,
        ROUTES,
        STOP,
        PROFILE,
        PROMO,
        ROAD_ALERT_ADD,
        ROAD_ALERT_COMMENT,
        REMINDER,
        ROUTER_FIRST_TIME,
        OUR_MAN,
        MY_POINT
    }

    public enum AuthShowSource {

        FAVORITES,
        ROUTES,
        STOP,
        PROFILE,
        PROMO,
        ROAD_ALERT_ADD,
        ROAD_ALERT_COMMENT,
        REMINDER,
        ROUTER_FIRST_TIME,
        OUR_MAN
    }

    public enum SearchResubmitType {

        TRANSPORT,
        ADDRESS,
        PLACES,
        EMPTY
    }

    /**
     * logStopTapTaxi keeps underscores, so PRICE_AND_WAITTIME becomes price_and_waittime.
     */
    public enum StopTapTaxiDesign {

        ONLY_WAITTIME,
        PRICE_AND_WAITTIME,
        CAROUSEL

    }

    public enum StopTapTaxiAction {

        OPEN_TAXI,
        INSTALL_APP
    }

    public enum StopTapTaxiTaxi {

        YANDEX,
        UBER
    }

    public enum CommentRoadAlertSubmitType {

        CHAT,
        ACCIDENT,
        CLOSED,
        OTHER
    }

    public enum CommentRoadAlertAppearType {

        ACCIDENT,
        CLOSED,
        CHAT,
        OTHER
    }

    /**
     * logMapRateRoadAlert maps these to like and dislike.
     */
    public enum MapRateRoadAlertType {

        LIKE,
        DISLIKE
    }

    public enum MapSelectRoadAlertType {

        ACCIDENT,
        CLOSED,
        CHAT,
        OTHER
    }

    /**
     * With CHAT as the only constant, a non-null argument always sends type chat.
     */
    public enum AddRoadAlertSubmitType {

        CHAT
    }

    public enum MapShowBusrouteViewSource {

        SEARCH,
        STOP_CARD,
        FAVORITES,
        TRANSPORT_FAVORITES,
        MAP,
        BACK
    }

    public enum MapShowBusrouteViewType {

        BUS,
        MINIBUS,
        TROLLEYBUS,
        TRAM,
        SUBURBAN,
        FERRY
    }

    public enum MapShowBusrouteCardSource {

        SEARCH,
        STOP_CARD,
        FAVORITES,
        MAP,
        BACK,
        TRANSPORT_FAVORITES
    }

    public enum MapShowBusrouteCardType {

        BUS,
        MINIBUS,
        TROLLEYBUS,
        TRAM,
        SUBURBAN,
        FERRY
    }

    /**
     * logMapChangeCompass maps these to the same eleven background strings as the zoom events.
     */
    public enum MapChangeCompassBackground {

        MAP,
        SHOW_ON_MAP,
        STOP_CARD,
        PLACE_CARD,
        TRANSPORT_CARD,
        BUSROUTE_CARD,
        ROUTE_DETAILS,
        SEARCH_RESULTS,
        CARSHARING,
        ROAD_ALERT,
        VELOBIKE
    }

    public enum MapChangeCompassSource {

        SYSTEM,
        MANUAL
    }

    public enum MapChangeCompassState {

        ON,
        OFF
    }

    public enum RouteTapTaxiAction {

        OPEN_TAXI,
        INSTALL_APP
    }

    public enum RouteTapTaxiTaxi {

        YANDEX_TAXI,
        UBER
    }

    /**
     * openRouteDetails picks one of these from the RouteType it receives, with TRANSPORT as the
     * fallback.
     */
    public enum RouteOpenRouteDetailsViewType {

        TRANSPORT,
        TAXI,
        PEDESTRIAN
    }

    public enum RouteMakeRouteSource {

        SEARCH,
        ROUTING,
        LONGTAP,
        FAVORITES,
        MY_ROUTES,
        FILTERS_BACK,
        AD_POI,
        VELOBIKE,
        CARSHARING,
        DESTINATION_BUTTON
    }

    public enum RouteMakeRouteRouteType {

        TRANSPORT,
        TAXI,
        PEDESTRIAN
    }

    public enum RouteMakeRouteType {

        MANUAL,
        AUTOMATIC
    }

    /**
     * reportRouteSelectPoint passes these to reportEvent, so MY_POINT becomes my-point.
     */
    public enum RouteSelectPointSource {

        HISTORY,
        SUGGEST,
        SEARCH,
        USER_LOCATION,
        MAP_POINT,
        MY_POINT,
        BOOKMARK
    }

    public enum LayersChangeShowTransportState {

        ON,
        OFF
    }

    public enum LayersChangeShowTransportType {

        BUS,
        MINIBUS,
        TROLLEYBUS,
        TRAM,
        FERRY
    }

    /**
     * logLayersChangeShowFavorites sends EMPTY as empty.
     */
    public enum LayersChangeShowFavoritesState {

        ON,
        OFF,
        EMPTY
    }

    /**
     * logLayersChangeTraffic maps these; reportJamsToggle always picks MAP.
     */
    public enum LayersChangeTrafficBackground {

        MAP,
        SHOW_ON_MAP,
        STOP_CARD,
        PLACE_CARD,
        TRANSPORT_CARD,
        BUSROUTE_CARD,
        ROUTE_DETAILS,
        SEARCH_RESULTS,
        CARSHARING,
        ROAD_ALERT,
        VELOBIKE
    }

    public enum LayersChangeTrafficState {

        ON,
        OFF
    }

    public enum EditFavoriteSubmitType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    public enum FavoriteTapStopCardType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    public enum StopReportProblemType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    public enum StopOpenAppApp {

        YANDEX_METRO,
        YANDEX_TRAIN
    }

    public enum StopAddBookmarkType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    /**
     * logTransportDiscloseRouteList maps OPEN and CLOSE to open and close.
     */
    public enum TransportDiscloseRouteListAction {

        OPEN,
        CLOSE
    }

    public enum MapOpenTransportViewType {

        BUS,
        MINIBUS,
        TROLLEYBUS,
        TRAM,
        SUBURBAN,
        FERRY
    }

    public enum MapOpenTransportViewSource {

        MAP,
        STOP_CARD,
        FAVORITES,
        SEARCH,
        ROUTE,
        ROUTES,
        TRANSPORT_FAVORITES
    }

    public enum MapShowTransportCardType {

        BUS,
        MINIBUS,
        TROLLEYBUS,
        TRAM,
        SUBURBAN,
        FERRY
    }

    public enum MapShowTransportCardSource {

        MAP,
        STOP_CARD,
        BACK,
        FAVORITES,
        SEARCH,
        ROUTE,
        ROUTES,
        TRANSPORT_FAVORITES
    }

    /**
     * logMapOpenStopView sends BOTH and EMPTY as both and empty.
     */
    public enum MapOpenStopViewTaxi {

        YANDEX,
        UBER,
        BOTH,
        EMPTY
    }

    public enum MapOpenStopViewType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    public enum MapOpenStopViewSource {

        MAP,
        TRANSPORT_VIEW,
        FAVORITES,
        URL,
        ROUTE
    }

    public enum MapShowStopCardType {

        UNDERGROUND,
        RAILWAY_STATION,
        URBAN
    }

    /**
     * Unlike the stop-view source enum, this one includes BACK.
     */
    public enum MapShowStopCardSource {

        MAP,
        TRANSPORT_VIEW,
        FAVORITES,
        URL,
        BACK,
        ROUTE
    }

    public enum MapZoomOutBackground {

        MAP,
        SHOW_ON_MAP,
        STOP_CARD,
        PLACE_CARD,
        TRANSPORT_CARD,
        BUSROUTE_CARD,
        ROUTE_DETAILS,
        SEARCH_RESULTS,
        CARSHARING,
        ROAD_ALERT,
        VELOBIKE
    }

    public enum MapZoomOutSource {

        BUTTON,
        MAP
    }

    /**
     * reportMapZoomIn always passes MAP from this enum.
     */
    public enum MapZoomInBackground {

        MAP,
        SHOW_ON_MAP,
        STOP_CARD,
        PLACE_CARD,
        TRANSPORT_CARD,
        BUSROUTE_CARD,
        ROUTE_DETAILS,
        SEARCH_RESULTS,
        CARSHARING,
        ROAD_ALERT,
        VELOBIKE
    }

    public enum MapZoomInSource {

        BUTTON,
        MAP
    }

    /**
     * switchOffGuidanceAlarm and reportAlarmSwitchOff pass these to reportEvent, so GPS_LOST
     * becomes gps-lost.
     */
    public enum GuidanceAlarmSwitchOffSource {

        MANUAL,
        GPS_LOST,
        BATTERY,
        GONE,
        END_GUIDANCE,
        NOTIFICATION
    }

    /**
     * reportMyLocationClick always passes MAP; every constant has a case in logMapLocateUser.
     */
    public enum MapLocateUserBackground {

        MAP,
        SHOW_ON_MAP,
        STOP_CARD,
        PLACE_CARD,
        TRANSPORT_CARD,
        BUSROUTE_CARD,
        ROUTE_DETAILS,
        SEARCH_RESULTS,
        CARSHARING,
        ROAD_ALERT,
        VELOBIKE
    }

    public enum MapSearchInput {

        TEXT,
        SUGGEST,
        HISTORY
    }

    /**
     * logMapSearch sends EMPTY as empty, a value distinct from a missing type key.
     */
    public enum MapSearchType {

        TRANSPORT,
        ADDRESS,
        PLACES,
        EMPTY
    }

    public enum ApplicationCloseRateMeAlertReason {

        LATER,
        RATE
    }

    /**
     * End-session mode goes under view, while the start-session counterpart goes under map_view.
     */
    public enum ApplicationEndSessionView {

        SCHEME,
        SATELLITE,
        HYBRID
    }

    public enum ApplicationEndSessionRoadAlerts {

        ON,
        OFF
    }

    public enum ApplicationEndSessionFavoritesOnMap {

        ON,
        OFF
    }

    public enum ApplicationEndSessionTraffic {

        ON,
        OFF
    }

    /**
     * logApplicationStartSession maps these to scheme, satellite and hybrid.
     */
    public enum ApplicationStartSessionMapView {

        SCHEME,
        SATELLITE,
        HYBRID
    }

    public enum ApplicationStartSessionRoadAlerts {

        ON,
        OFF
    }

    public enum ApplicationStartSessionFavoritesOnMap {

        ON,
        OFF
    }

    public enum ApplicationStartSessionTraffic {

        ON,
        OFF
    }

    /**
     * The enums below reach reportEvent directly, so each constant's lowercased name, with hyphens
     * for underscores, is the value sent.
     */
    public enum EditFavoriteRouteDeleteSource {
        FAVORITES
    }

    public enum FavoritesAppearEmptySource {
        ROUTES
    }

    public enum FavoritesAuthorizeSource {
        ROUTES,
        TRANSPORT
    }

    /**
     * promolibCanceled sends TIMEOVER as timeover.
     */
    public enum PromolibCanceledAction {
        CLOSED,
        HIDDEN,
        TIMEOVER
    }

    /**
     * reportBookmarkAlertClosed sends NO as no.
     */
    public enum RouteCloseAddBookmarkAlertReason {
        NO
    }

    public enum RouteCloseFiltersSource {
        BUTTON,
        SWIPE
    }

    /**
     * reportRouteDetailsOpened sends these as route and guidance.
     */
    public enum RouteOpenRouteDetailsViewSource {
        ROUTE,
        GUIDANCE
    }
}
