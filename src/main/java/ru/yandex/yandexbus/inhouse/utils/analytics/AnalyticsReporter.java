/*
 * Reports the older screens' events: favorite stops, route building and selection, guidance, promo
 * codes, map camera moves and partner offers in a place's card. Methods either forward to an
 * inherited event under the older name, or call reportEvent with an event name and alternating
 * key/value pairs. The private helpers reportCamera and reportPlace build the parameters that
 * camera and place events share. Guidance durations are measured from a start timestamp that the
 * caller must take from System.currentTimeMillis.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import ru.yandex.yandexbus.inhouse.service.location.UserLocation;
import com.yandex.mapkit.search.Response;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.map.logging.CameraMove;
import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.TaxiVariantItem;

/**
 * The analytics events of the older route, guidance, favorites and partner screens, under the
 * name that they call them by; the events that the newer screens share are those of
 * AnalyticsEvents, M and GenaAppAnalytics, which this class extends.
 */
public class AnalyticsReporter extends AnalyticsEvents {

    protected AnalyticsReporter() {
    }

    // Favorite stops

    public static void reportStopRemoved(String name, Stop stop) {
        logFavoriteStopRemoved(name, stop);
    }

    public static void reportStopLabelChanged(String label, Hotspot hotspot, Stop stop) {
        logFavoriteStopRenamed(label, hotspot, stop);
    }

    public static void reportFilterChange(VehicleType type, boolean state) {
        changeRouteFilter(type, state);
    }

    // Routes

    public static void reportRouteShown(RouteMakeRouteType buildType, RouteModel route, RouteStartRoutingSource source,
                                        int count, int position, List<VehicleType> avoidTypes) {
        // Unlike makeRoute, this uses enum constant names lowercased with Locale.US, so the text
        // does not depend on the device locale. For example, a constant named BUS gives "bus", and
        // two types join as "bus,tram".
        StringBuilder avoid = new StringBuilder();
        for (VehicleType type : avoidTypes) {
            avoid.append(avoid.length() == 0 ? "" : ",").append(type.name().toLowerCase(java.util.Locale.US));
        }
        // Shares the route.make-route name with makeRoute but adds type, count and pos.
        reportEvent("route.make-route", "type", buildType, "uri", route.getUri(), "route_type", route.getRouteType(),
                "source", source, "count", count, "pos", position, "avoid_types", avoid.toString());
    }

    public static void reportRouteSelected(int position, RouteModel route) {
        reportEvent("route.select-route", "pos", position, "uri", route.getUri(), "route_type", route.getRouteType());
    }

    public static void reportRouteOpened(RouteModel route, int position, boolean guidanceOn) {
        // Sends two events in order: the details view opening, then the guidance setting with its
        // state.
        logRouteOpenRouteDetailsView(route.getUri(), position, null, openDetailsType(route.getRouteType()));
        reportEvent("route.guidance-setting", "uri", route.getUri(), "state", guidanceOn);
    }

    public static void reportBookmarkAdded(RouteModel route, int position) {
        reportEvent("route.add-bookmark", "state", true, "uri", route.getUri(), "pos", position);
    }

    public static void reportRouteRated(ru.yandex.yandexbus.inhouse.fragment.route.details.RouteRate rate, @Nullable String uri) {
        reportEvent("route.rate", "rate", rate, "uri", uri);
    }

    public static void reportTaxiVariantClick(TaxiVariantItem item) {
        // The cast throws ClassCastException unless the item's route is a TaxiRouteModel, so
        // callers must pass only taxi items.
        TaxiRouteModel taxi = (TaxiRouteModel) item.getRoute();
        reportEvent("route.tap-taxi", "taxi", taxi.getRideInfo().getTaxiOperator(), "uri", taxi.getUri());
    }

    // Guidance

    public static void reportGuidanceOpened(RouteModel route, int position, boolean alarmOn) {
        reportEvent("guidance.open", "uri", route.getUri(), "pos", position, "route_type", route.getRouteType(), "alarm", alarmOn);
    }

    public static void reportGuidanceFinished(RouteModel route, int position, boolean alarmOn) {
        reportEvent("guidance.finish", "uri", route.getUri(), "pos", position, "route_type", route.getRouteType(), "alarm", alarmOn);
    }

    public static void reportAlarmSwitchOn(RouteModel route, int position, long startTimestamp, boolean manual) {
        // duration is the number of milliseconds since startTimestamp: a start at 1000 and a clock
        // of 4000 gives 3000. manual picks MANUAL, otherwise AUTO.
        reportEvent("guidance.alarm-switch-on", "uri", route.getUri(), "pos", position,
                "source", manual ? GuidanceAlarmSwitchOnSource.MANUAL : GuidanceAlarmSwitchOnSource.AUTO,
                "duration", System.currentTimeMillis() - startTimestamp);
    }

    public static void reportHotspot(RouteModel route, int position, @Nullable Hotspot hotspot, long startTimestamp) {
        // A null hotspot sends a null stopId but still reports pos and duration.
        reportEvent("guidance.hotspot", "uri", route.getUri(), "pos", position, "stopId", hotspot == null ? null : hotspot.id,
                "duration", System.currentTimeMillis() - startTimestamp);
    }

    public static void reportArrival(int position, Hotspot hotspot, GuidanceArriveSource source, String scheme, RouteModel route,
                                     ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase.HotspotType type) {
        // hotspot must not be null here, since its id is read directly, unlike in reportHotspot.
        reportEvent("guidance.arrive", "uri", route.getUri(), "pos", position, "stopId", hotspot.id, "source", source, "scheme", scheme, "hotspot_type", type);
    }

    // Promo codes

    public static void reportPromoView(PromoCode promo, PromoViewSource source) {
        // These promo events send only the promo id, plus the link for promo.use. That is fewer
        // fields than AnalyticsEvents' events of the same names.
        reportEvent("promo.view", "promo_id", promo.getId(), "source", source);
    }

    public static void reportPromoCodeCopied(PromoCode promo) {
        reportEvent("promo.copy", "promo_id", promo.getId());
    }

    public static void reportPromoLinkOpened(PromoCode promo) {
        reportEvent("promo.use", "promo_id", promo.getId(), "url", promo.getPromoLink());
    }

    // Map camera

    public static void reportCameraMove(CameraMove move, @Nullable UserLocation location, MapsBackground background) {
        reportCamera("map.move", move, location, background);
    }

    public static void reportCameraStop(CameraMove move, @Nullable UserLocation location, MapsBackground background) {
        reportCamera("map.stop", move, location, background);
    }

    private static void reportCamera(String event, CameraMove move, @Nullable UserLocation location, MapsBackground background) {
        // Without a location, both user_lat and user_lon go out as null. The move and background
        // are sent as the objects passed in.
        Point user = location == null ? null : location.getPosition();
        reportEvent(event, "move", move, "background", background,
                "user_lat", user == null ? null : user.getLatitude(), "user_lon", user == null ? null : user.getLongitude());
    }

    // Partner offers (Edadeal) in a place's card

    public static void reportEdadealShown(GeoModel place) {
        reportPlace("edadeal.show", place);
    }

    public static void reportEdadealOpened(GeoModel place) {
        reportPlace("edadeal.open", place);
    }

    public static void reportCardSummaryShown(GeoModel place) {
        reportPlace("edadeal.show-card", place);
    }

    public static void reportCardExpanded(GeoModel place) {
        reportPlace("edadeal.expand-card", place);
    }

    public static void reportOpenAppClicked(GeoModel place) {
        reportPlace("edadeal.open-app", place);
    }

    public static void reportOffersLoaded(GeoModel place, @Nullable List<Offer> offers) {
        // A null offers list counts as 0 offers.
        reportEvent("edadeal.offers-loaded", "uri", place.getUri(), "name", place.getName(), "count", offers == null ? 0 : offers.size());
    }

    public static void reportOfferShown(GeoModel place, List<Offer> offers, Offer offer) {
        // pos comes from indexOf, which uses equals. It is -1 when the offer is not in the list,
        // and the first match's index when several offers are equal.
        reportEvent("edadeal.show-offer", "uri", place.getUri(), "offer_id", offer.getOfferId(), "pos", offers.indexOf(offer));
    }

    public static void reportOfferClicked(GeoModel place, List<Offer> offers, Offer offer) {
        reportEvent("edadeal.tap-offer", "uri", place.getUri(), "offer_id", offer.getOfferId(), "pos", offers.indexOf(offer));
    }

    public static void reportRouteClicked(RoutePoint point) {
        reportEvent("edadeal.make-route", "lat", point.getPoint().getLatitude(), "lon", point.getPoint().getLongitude(),
                "name", point.getAddress());
    }

    public static void logSearchResult(@Nullable Response response, @Nullable Throwable error) {
        // The message goes through String.valueOf, so an error without a message sends the text
        // "null", while no error at all sends null.
        reportEvent("edadeal.search", "reqId", response == null ? null : response.getMetadata().getReqid(),
                "count", response == null ? 0 : response.getCollection().getChildren().size(),
                "error", error == null ? null : String.valueOf(error.getMessage()));
    }

    public static void logEmptySearchResult(Response response) {
        // response must not be null here, unlike in logSearchResult.
        reportEvent("edadeal.search-empty", "reqId", response.getMetadata().getReqid());
    }

    private static void reportPlace(String event, GeoModel place) {
        // Every place event sends the same two parameters: the place's uri and its name.
        reportEvent(event, "uri", place.getUri(), "name", place.getName());
    }
}
