/*
 * Turns the app's models into analytics events. Each method pulls ids, names and types from its
 * arguments and either calls reportEvent with an event name and alternating key/value pairs, or
 * forwards to an inherited typed logger. Several methods convert one enum into another by constant
 * name, so those enums must keep matching names. Older method names delegate to the newer ones
 * instead of reporting on their own, and no state is kept between calls.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.Nullable;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.search.Response;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.datasync.places.Place;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodeData;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.road.events.RoadEvent;
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.travelcard.TravelCard;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

/**
 * The analytics events that take the app's models, under the name that the screens of the routes,
 * promo codes and road alerts call them by; the events of plain values are those of M and
 * GenaAppAnalytics, which this class extends.
 */
public class AnalyticsEvents extends M {

    /**
     * Protected rather than private so that AnalyticsReporter can extend the class. Every member
     * is static.
     */
    protected AnalyticsEvents() {
    }

    /**
     * Where the map is shown, for the events of the map's own controls.
     */
    public enum MapsBackground {
        MAP,
        ROUTE
    }

    // Map controls, on the background that the camera reports

    public static void logLocationClick(CameraController.Background background) {
        // valueOf throws IllegalArgumentException when backgroundName's result is not a
        // MapLocateUserBackground constant. The camera's backgrounds and this enum must therefore
        // keep the same names, or the tap is lost with an exception.
        logMapLocateUser(MapLocateUserBackground.valueOf(backgroundName(background)));
    }

    /**
     * Same conversion by name as logLocationClick, into the zoom-in enum. The source is passed on
     * unchanged.
     */
    public static void logZoomIn(MapZoomInSource source, CameraController.Background background) {
        logMapZoomIn(source, MapZoomInBackground.valueOf(backgroundName(background)));
    }

    /**
     * Same conversion by name, into the zoom-out enum.
     */
    public static void logZoomOut(MapZoomOutSource source, CameraController.Background background) {
        logMapZoomOut(source, MapZoomOutBackground.valueOf(backgroundName(background)));
    }

    public static void logTrafficToggle(boolean state, CameraController.Background background) {
        // true maps to ON and false to OFF. The background is converted by name like the other map
        // controls.
        logLayersChangeTraffic(state ? LayersChangeTrafficState.ON : LayersChangeTrafficState.OFF,
                LayersChangeTrafficBackground.valueOf(backgroundName(background)));
    }

    // Search

    /**
     * The search's text and input (any of the app's search source enums) and its results: the
     * request's id and how many objects were found.
     */
    public static void mapSearch(MapSearchType type, String text, @Nullable Enum<?> source, @Nullable Response response) {
        // Without a response, the event still goes out with a null reqId and a count of 0. With a
        // response, count is the number of direct children of the response's collection.
        reportEvent("map.search", "type", type, "text", text, "input", source,
                "reqId", response == null ? null : response.getMetadata().getReqid(),
                "count", response == null ? 0 : response.getCollection().getChildren().size());
    }

    /**
     * Same null handling as mapSearch, but without type or input.
     */
    public static void resubmitSearch(String text, @Nullable Response response) {
        reportEvent("search.resubmit", "text", text,
                "reqId", response == null ? null : response.getMetadata().getReqid(),
                "count", response == null ? 0 : response.getCollection().getChildren().size());
    }

    public static void searchResultClicked(SearchPointModel point, int position, String source) {
        // Unwraps the model to its GeoObject and uses the overload below, so both overloads report
        // the same event.
        searchResultClicked(point.getGeoObject(), position, source);
    }

    public static void searchResultClicked(@Nullable GeoObject geoObject, int position, String source) {
        // A null GeoObject sends a null name but keeps pos and source as given.
        reportEvent("search.tap-result", "name", geoObject == null ? null : geoObject.getName(), "pos", position, "source", source);
    }

    public static void routeShown(ThreadResponse thread, String source) {
        // thread must not be null, since its fields are read directly.
        reportEvent("search.show-thread", "thread_id", thread.id, "name", thread.name, "type", thread.type, "source", source);
    }

    // Stops

    public static void reportStopOpened(Hotspot stop, String source, boolean bookmarked) {
        // Both stop events send the Hotspot's id, name and type. Only this one carries the source.
        reportEvent("map.show-stop-card", "stopId", stop.id, "stopName", stop.name, "type", stop.type, "source", source,
                "bookmark", bookmarked);
    }

    public static void reportStopExpanded(Hotspot stop, boolean bookmarked) {
        reportEvent("map.open-stop-view", "stopId", stop.id, "stopName", stop.name, "type", stop.type, "bookmark", bookmarked);
    }

    public static void reportFeedbackClick(StopModel stop) {
        reportEvent("stop.report-problem", "stopId", stop.getStopId(), "stopName", stop.getName());
    }

    public static void logFavoriteStopRemoved(String name, Stop stop) {
        // stopName comes from the caller, not from the Stop. Only the id is read from the Stop.
        reportEvent("edit-favorite.delete", "stopId", stop.getStopId(), "stopName", name);
    }

    public static void logFavoriteStopRenamed(String title, Hotspot hotspot, Stop stop) {
        // stopName is the hotspot's name, while title carries the label that was passed in.
        reportEvent("edit-favorite.rename", "stopId", stop.getStopId(), "stopName", hotspot.name, "title", title);
    }

    // Transport

    public static void showTransportCard(MapShowTransportCardSource source, TransportModel transport) {
        // type is the vehicle's raw type, the same form that makeRoute writes into avoid_types.
        reportEvent("map.show-transport-card", "source", source, "routeId", transport.getLineId(), "routeName", transport.getName(),
                "type", transport.getType().getRawType());
    }

    public static void openTransportView(MapOpenTransportViewSource source, TransportModel transport, boolean bookmarked) {
        reportEvent("map.open-transport-view", "source", source, "routeId", transport.getLineId(), "routeName", transport.getName(),
                "type", transport.getType().getRawType(), "bookmark", bookmarked);
    }

    public static void addTransportBookmark(TransportModel transport, boolean authorized, boolean wasFavorite, boolean added) {
        // The source is fixed to TRANSPORT_CARD, so every call counts as coming from the transport
        // card.
        logTransportAddBookmark(transport.getLineId(), transport.getType().getRawType(), transport.getName(), authorized,
                TransportAddBookmarkSource.TRANSPORT_CARD, added);
    }

    // Routes

    public static void makeRoute(RouteModel route, RouteStartRoutingSource source, Iterable<VehicleType> avoidTypes) {
        // Joins the raw types with commas and no spaces. The length check puts a comma before
        // every type but the first, so two types A and B give "A,B", and an empty Iterable gives
        // "".
        StringBuilder avoid = new StringBuilder();
        for (VehicleType type : avoidTypes) {
            avoid.append(avoid.length() == 0 ? "" : ",").append(type.getRawType());
        }
        reportEvent("route.make-route", "uri", route.getUri(), "route_type", route.getRouteType(), "source", source,
                "avoid_types", avoid.toString());
    }

    public static void showRouteDetails(RouteModel route, int position) {
        // Passes null as the third argument. The details type is derived from the route type by
        // the inherited openDetailsType.
        logRouteOpenRouteDetailsView(route.getUri(), position, null, openDetailsType(route.getRouteType()));
    }

    public static void showRouteResults(RouteVariants variants) {
        // count leaves bike routes out, while blocks counts every block of the variants.
        reportEvent("route.show-results", "count", variants.getNonBikeRoutes().size(), "blocks", variants.getBlocks().size());
    }

    public static void routeResultsNotFound(RouteVariants variants) {
        // Sends the reason NO_ROUTES and null for the other three arguments.
        logRouteResultsNotFound(null, null, RouteResultsNotFoundReason.NO_ROUTES, null);
    }

    public static void openRouteTime(TimeLimitation time) {
        // Any time type other than ARRIVAL is reported as DEPARTURE.
        reportEvent("route.open-time", "type", time.getTimeType() == TimeLimitation.TimeType.ARRIVAL
                ? RouteOpenTimeType.ARRIVAL : RouteOpenTimeType.DEPARTURE);
    }

    public static void changeRouteTime(TimeLimitation time) {
        // Same ARRIVAL/DEPARTURE split as openRouteTime. now adds whether the current time is
        // used.
        reportEvent("route.change-time", "type", time.getTimeType() == TimeLimitation.TimeType.ARRIVAL
                ? RouteChangeTimeType.ARRIVAL : RouteChangeTimeType.DEPARTURE, "now", time.isUseCurrentTime());
    }

    public static void guidanceArrive(RouteModel.RouteStop stop, GuidanceArriveSource source, String sessionId, String uri,
                                      int section, RouteModel.RouteSection.SectionType type, GuidanceArriveHotspotType hotspotType) {
        // Only TRAIN sections are reported as RAILWAY_STATION. Every other section type is
        // reported as URBAN.
        reportEvent("guidance.arrive", "stop_id", stop.getStopId(), "source", source, "session_id", sessionId, "uri", uri,
                "section", section, "type", type == RouteModel.RouteSection.SectionType.TRAIN
                        ? GuidanceArriveType.RAILWAY_STATION : GuidanceArriveType.URBAN, "hotspot_type", hotspotType);
    }

    /**
     * Only home and work are the user's own points.
     */
    public static void deleteMyPoint(Place place) {
        // Every Place.Type other than UNKNOWN needs a RouteDeleteMyPointType constant of the same
        // name, or valueOf throws IllegalArgumentException. UNKNOWN places log nothing.
        if (place.getType() != Place.Type.UNKNOWN) {
            logRouteDeleteMyPoint(RouteDeleteMyPointType.valueOf(place.getType().name()));
        }
    }

    // Road alerts

    public static void selectRoadAlert(RoadEventType type, String id) {
        // The road event type is converted by name into each event's own enum, so this enum and
        // the two below must keep RoadEventType's constant names.
        reportEvent("map.select-road-alert", "type", MapSelectRoadAlertType.valueOf(type.name()), "id", id);
    }

    public static void appearCommentRoadAlert(RoadEventType type, String id, boolean authorized) {
        reportEvent("comment-road-alert.appear", "type", CommentRoadAlertAppearType.valueOf(type.name()), "id", id,
                "authorized", authorized);
    }

    public static void submitCommentRoadAlert(RoadEventType type, String id, String comment) {
        reportEvent("comment-road-alert.submit", "type", CommentRoadAlertSubmitType.valueOf(type.name()), "id", id,
                "comment", comment);
    }

    /**
     * The older road-event card's names for the three events above, on the event's kind.
     */
    public static void reportRoadEventOpened(RoadEvent event, String id) {
        // fromEventType maps the card's event kind to RoadEventType before the conversion by name.
        selectRoadAlert(RoadEventType.fromEventType(event.getType()), id);
    }

    public static void reportRoadEventAuthState(RoadEvent event, String id, boolean authorized) {
        appearCommentRoadAlert(RoadEventType.fromEventType(event.getType()), id, authorized);
    }

    public static void reportRoadEventComment(RoadEvent event, String id, String comment) {
        submitCommentRoadAlert(RoadEventType.fromEventType(event.getType()), id, comment);
    }

    /**
     * The older stop card asks the news feed for its teasers.
     */
    public static void zenRequested() {
        // Sends the event name with no parameters.
        reportEvent("zen.teasers-requested");
    }

    // Promo codes

    public static void getPromoInfo(PromoCodeData data, boolean authorized) {
        // Joins the ids of all the data's promo codes with commas, in list order. No promo codes
        // gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (ru.yandex.yandexbus.inhouse.promocode.PromoCodeInfo info : data.getPromoCodes()) {
            ids.append(ids.length() == 0 ? "" : ",").append(info.getPromoCode().getId());
        }
        // The source is always HANDLE.
        logProfileGetPromoInfo(ids.toString(), authorized, ProfileGetPromoInfoSource.HANDLE);
    }

    public static void showPromo(String promoId, String partner, @Nullable String subtitle, boolean authorized, int position) {
        logPromoShow(promoId, partner, subtitle, authorized, position);
    }

    public static void viewPromo(PromoCode promo, PromoViewSource source, boolean authorized, int position) {
        reportEvent("promo.view", "promo_id", promo.getId(), "source", source, "authorized", authorized, "pos", position);
    }

    public static void copyPromo(PromoCode promo, boolean authorized, PromoCopySource source) {
        reportEvent("promo.copy", "promo_id", promo.getId(), "authorized", authorized, "source", source);
    }

    public static void usePromo(PromoCode promo, PromoUseDestination destination, boolean authorized) {
        reportEvent("promo.use", "promo_id", promo.getId(), "destination", destination, "authorized", authorized);
    }

    // Achievements and travel cards

    public static void unlockAchievement(Achievement achievement) {
        reportEvent("achievement.unlock", "achievement", achievement.key);
    }

    public static void shareAchievement(Achievement achievement, String packageName) {
        reportEvent("achievement.share", "achievement", achievement.key, "target", packageName);
    }

    public static void tapForPay(TravelCard card, CityLocationInfo region) {
        // The card object itself goes out as the type value. Only the region's name is taken from
        // the region.
        reportEvent("profile.tap-for-pay", "type", card, "region", region.getName());
    }
}
