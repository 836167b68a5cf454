/*
 * Helpers that read MapKit routing and search responses for transit routes: the travel time of the
 * first route, whether any route exists, and the working hours and distance text of the first
 * search result. They also save a route as a favorite and queue one for saving.
 * bookmarkToStoredRoute builds a StoredRoute from a bookmark and a routing response. It takes the
 * start and end coordinates from the first route, then runs two chained reverse geocoding
 * searches, departure first and destination second, through the SearchManager shared via
 * SearchManagerUtil. Every path through it ends in a single RequestFinished call.
 */
package ru.yandex.yandexbus.utils.util;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.masstransit.MasstransitRoute;
import com.yandex.mapkit.routing.RoutingResponse;
import com.yandex.mapkit.search.BusinessObjectMetadata;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.runtime.Error;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.model.Route;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RouteUtil {

    /**
     * Receives the built StoredRoute, or null when the routing response has no usable geometry or
     * a successful address search came back empty.
     */
    public interface RequestFinished {
        public void onRecieve(StoredRoute data);
    }

    /**
     * Returns the time text from the MasstransitRoute weight of the first route, or "" when the
     * response holds no routes; the MasstransitRoute metadata item is used without a null check.
     */
    public static String getTravelTime(RoutingResponse routingResponse) {
        List<GeoObjectCollection.Item> routes = routingResponse.getRoutes().getChildren();
        String text = "";
        if (routes.size() > 0) {
            MasstransitRoute masstransitRoute = routes.get(0).getCollection().getMetadataContainer().getItem(MasstransitRoute.class);
            text = masstransitRoute.getWeight().getTime().getText();
        }

        return text;
    }

    /**
     * The bookmark-derived fields are filled at once, but the callback normally fires later from
     * the search listeners. It fires synchronously with null only when there are no routes,
     * sections or geometry.
     */
    public static void bookmarkToStoredRoute(Bookmark bookmark, RoutingResponse routingResponse,
                                             final RequestFinished callback) {
        final StoredRoute storedRoute = new StoredRoute();
        storedRoute.uri = bookmark.getUri();
        storedRoute.username = AuthorizationManager.getUserName();
        storedRoute.userDefinedName = bookmark.getTitle();
        storedRoute.bookmarkId = bookmark.getRecordId();
        // Stored as milliseconds since the epoch; SQLUtil lists stored routes by this value,
        // newest first.
        storedRoute.dateCreate = new Date().getTime();
        List<GeoObjectCollection.Item> routes = routingResponse.getRoutes().getChildren();
        Point startPoint, finishPoint;
        if (routes.size() > 0) {
            // The children of the first route are its sections. The start is the first point of
            // the first section's geometry and the finish is the last point of the last section's
            // geometry; with 3 sections they come from section 0 and section 2, and with 1 section
            // both come from the same geometry list.
            List<GeoObjectCollection.Item> sections = routes.get(0).getCollection().getChildren();
            if (sections.size() > 0) {
                List<Geometry> geometryStart = sections.get(0).getObj().getGeometry();
                List<Geometry> geometryFinish = sections.get(sections.size() - 1).getObj().getGeometry();
                // Both geometry lists must be non-empty, otherwise the callback gets null and no
                // search is made.
                if (geometryStart.size() > 0 && geometryFinish.size() > 0) {
                    startPoint = geometryStart.get(0).getPoint();
                    finishPoint = geometryFinish.get(geometryFinish.size() - 1).getPoint();
                    storedRoute.departureLatitude = startPoint.getLatitude();
                    storedRoute.departureLongitude = startPoint.getLongitude();
                    storedRoute.destinationLatitude = finishPoint.getLatitude();
                    storedRoute.destinationLongitude = finishPoint.getLongitude();

                    final SearchManager searchManager = SearchManagerUtil.getSearchManager();
                    final SearchOptions searchOptions = new SearchOptions();
                    // Only the top toponym is requested, because only the name of item 0 is read
                    // from each response.
                    searchOptions.setSearchTypes(SearchType.GEO.value);
                    searchOptions.setResultPageSize(1);
                    // The destination search starts inside the departure listener rather than in
                    // parallel, so both addresses land in the one shared storedRoute before the
                    // callback sees it.
                    searchManager.submit(
                            startPoint, searchOptions, new Session.SearchListener() {
                        @Override

                        public void onSearchResponse(Response response) {
                            List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
                            // An empty departure result ends with null and skips the destination
                            // search, unlike a departure error, which still goes on to it.
                            if (list.size() > 0 && list.get(0) != null) {
                                storedRoute.departureAddress = list.get(0).getObj().getName();
                                searchManager.submit( // departure address found, now find destination address
                                        finishPoint, searchOptions, new Session.SearchListener() {
                                    @Override
                                    public void onSearchResponse(Response response) {
                                        List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
                                        if (list.size() > 0 && list.get(0) != null) {
                                            storedRoute.destinationAddress = list.get(0).getObj().getName();
                                            callback.onRecieve(storedRoute);
                                        } else {
                                            // An empty destination result yields null even though
                                            // the departure address was already found.
                                            callback.onRecieve(null);
                                        }
                                    }

                                    @Override
                                    public void onSearchError(Error error) {
                                        // On a destination search error the partly filled route is
                                        // still delivered, with destinationAddress never assigned
                                        // here.
                                        callback.onRecieve(storedRoute);
                                    }
                                }
                                );
                            } else {
                                callback.onRecieve(null);
                            }
                        }

                        @Override
                        public void onSearchError(Error error) {
                            // On a departure error departureAddress stays unassigned, yet the
                            // destination is still looked up. Errors give a partial route while
                            // empty results give null.
                            searchManager.submit( // departure address search failed, now find destination address
                                    finishPoint, searchOptions, new Session.SearchListener() {
                                @Override
                                public void onSearchResponse(Response response) {
                                    List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
                                    if (list.size() > 0 && list.get(0) != null) {
                                        storedRoute.destinationAddress = list.get(0).getObj().getName();
                                        callback.onRecieve(storedRoute);
                                    } else {
                                        callback.onRecieve(null);
                                    }
                                }

                                @Override
                                public void onSearchError(Error error) {
                                    callback.onRecieve(storedRoute);
                                }
                            }
                            );

                        }
                    }
                    );
                } else {
                    callback.onRecieve(null);
                }
            } else {
                callback.onRecieve(null);
            }
        } else {
            callback.onRecieve(null);
        }
    }


    /**
     * True when the response has at least one route; 0 routes gives false.
     */
    public static boolean isUriApproachable(RoutingResponse routingResponse) {
        List<GeoObjectCollection.Item> routes = routingResponse.getRoutes().getChildren();
        return (routes.size() > 0);
    }


    /**
     * Reads the BusinessObjectMetadata of the first search result and returns its working-hours
     * text. Returns null when there are no results, no such metadata, or the text is null or
     * empty.
     */
    public static String getWorkingHours(Response response) {
        List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
        if (list.size() > 0 && list.get(0) != null) {
            BusinessObjectMetadata meta = response.getCollection().getChildren().get(0).getObj().
                    getMetadataContainer().getItem(BusinessObjectMetadata.class);
            if (meta != null) {
                String result = meta.getWorkingHours().getText();
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getWorkingHours but for the distance text, with the same null cases.
     */
    public static String getDistance(Response response) {
        List<GeoObjectCollection.Item> list = response.getCollection().getChildren();
        if (list.size() > 0 && list.get(0) != null) {
            BusinessObjectMetadata meta = response.getCollection().getChildren().get(0).getObj().
                    getMetadataContainer().getItem(BusinessObjectMetadata.class);
            if (meta != null) {
                String result = meta.getDistance().getText();
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * The bookmark is added first so that its returned id is in storedRoute.bookmarkId before
     * SQLUtil.saveFavoriteRoute runs. For a row that already exists, that method rewrites only
     * userDefinedName. No username check is made here, while saveFavoriteRoute does nothing
     * without a user; the bookmark, flag, notification and event still happen.
     */
    public static void saveRouteToFavorites(Route route, StoredRoute storedRoute, int pos) {
        TransportBookmarkManager transportBookmarkManager = TransportBookmarkManager.getInstance();
        // A null userDefinedName becomes "" for the bookmark title. The description joins the two
        // addresses, for example "A - B"; a null address is concatenated as the text "null" by
        // Java string concatenation.
        storedRoute.bookmarkId = transportBookmarkManager.addBookmark("yandex_transport_favorite_URIs_folder",
                (storedRoute.userDefinedName == null) ? "" : storedRoute.userDefinedName,
                storedRoute.departureAddress + " - " + storedRoute.destinationAddress,
                storedRoute.uri);
        SQLUtil.saveFavoriteRoute(storedRoute);
        route.setIsBookmarked(true);
        BusApplication.newBookmarksAppeared();

        Map<String, Object> stopsParams = new HashMap<>();
        stopsParams.put("point", storedRoute.departureAddress + " - " + storedRoute.destinationAddress);
        stopsParams.put("source", "transport");
        stopsParams.put("pos", pos);
        stopsParams.put("uri", route.getUri());
        // The event reuses the "departure - destination" label and records the list position pos
        // and the uri taken from route, not from storedRoute.
        LoggingMetricaWrapper.reportEvent("route.favorite", stopsParams);
    }


    //add route for save after sync finished
    public static void saveRouteAfterBookmarksSync(Route route) {
        // Nothing is written to the database here; the route is only handed to
        // TransportBookmarkManager.addToRoutesForSave.
        TransportBookmarkManager transportBookmarkManager = TransportBookmarkManager.getInstance();
        transportBookmarkManager.addToRoutesForSave(route);
    }
}
