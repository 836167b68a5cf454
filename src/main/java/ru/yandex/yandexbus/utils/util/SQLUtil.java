/*
 * Cupboard-based persistence for favorite stops with their vehicle connections, for the address
 * search history and for favorite routes. Stop, connection and route operations are scoped to the
 * user from AuthorizationManager.getUserName(). When that is null they do nothing, or return an
 * empty list, null or 0. Address history is the exception: anonymous entries are stored with
 * username "", and history is read and counted without a username filter. Cursor-based readers
 * walk from the first row until after the last and then close the cursor.
 */
package ru.yandex.yandexbus.utils.util;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.utils.AuthorizationManager;

public class SQLUtil {

    /**
     * Builds a new DatabaseCompartment over BusApplication.getDb() on every call instead of
     * keeping one.
     */
    private static DatabaseCompartment getCupboard() {
        return CupboardFactory.cupboard().withDatabase(BusApplication.getDb());
    }

    //Save data about stop and its vehicle connections
    public static boolean saveFavouriteHotspot(StoredStop stop, List<StopVehicleConnection> connections) {
        // Ends true only on the update path, when the stop was already stored. A fresh insert, a
        // removal and a null username all return false.
        boolean addedToFavorites = false;
        boolean allConnectionsDisabled = true;
        // One enabled connection is enough to keep the stop; an empty list leaves
        // allConnectionsDisabled true.
        for (StopVehicleConnection vehicle: connections) {
            if (vehicle.enabled) {
                allConnectionsDisabled = false;
                break;
            }
        }

        if (allConnectionsDisabled) {
            // With no enabled connection the stop and every connection row for it are deleted
            // instead of saved.
            SQLUtil.removeStop(stop.stopId);
        } else {
            String username = AuthorizationManager.getUserName();
            if (username != null) {
                StoredStop foundStoredStop = SQLUtil.findStop(stop.stopId);
                if (foundStoredStop == null) {
                    stop.username = username;
                    // New stops get the current username and keep the _id generated by put.
                    stop._id = getCupboard().put(stop);
                } else {
                    addedToFavorites = true;
                    // update existing
                    ContentValues cv = new ContentValues();
                    cv.put("userDefinedName", stop.userDefinedName);
                    // An existing stop has only its userDefinedName rewritten; its other columns
                    // stay as stored.
                    getCupboard().update(StoredStop.class, cv, "stopId = ? and username = ?",
                            stop.stopId, username);
                    // remove old connection
                    getCupboard().delete(StopVehicleConnection.class, "stopId = ? and username = ?",
                            stop.stopId, username);
                }

                // insert connections
                if (connections != null) {
                    // On the update path this runs after the old connection rows were deleted, so
                    // the set is replaced, not merged. The objects are stored as passed, and their
                    // username and stopId are not filled in here.
                    getCupboard().put(connections);
                }
            }
        }
        return addedToFavorites;
    }

    /**
     * Returns the stopId column of the user's stored stops in no requested order. On an empty
     * cursor isAfterLast is already true after moveToFirst, so the loop is skipped.
     */
    public static List<String> getFavoriteStopsIds() {
        List<String> result = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            Cursor c = getCupboard().query(StoredStop.class).withSelection("username = ?", username).getCursor();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                result.add(c.getString(c.getColumnIndex("stopId")));
                c.moveToNext();
            }
            c.close();
        }
        return result;
    }

    /**
     * Only enabled connections are read, and unless force is true the
     * SettingsManager.isFavoriteEnabled() switch must also be on. Ids are not de-duplicated, so a
     * vehicle linked to two favorite stops appears twice.
     */
    public static List<String> getFavoriteVehicleIds(boolean force) {
        List<String> result = new ArrayList<>();
        String username = AuthorizationManager.getUserName();

        if (username != null && (force || SettingsManager.isFavoriteEnabled())) {
            Cursor c =  getCupboard().query(StopVehicleConnection.class).withSelection("username = ? and enabled = 1", username).getCursor();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                result.add(c.getString(c.getColumnIndex("vehicleId")));
                c.moveToNext();
            }
            c.close();
        }
        return result;
    }

    public static List<String> getFavoriteVehicleIds() {
        // Without force the favorites setting applies, so this can return an empty list while
        // connections exist.
        return getFavoriteVehicleIds(false);
    }

    // select by stopId
    public static StoredStop findStop(String id) {
        StoredStop stop = null;
        String username = AuthorizationManager.getUserName();
        if (id != null && username != null) {
            stop = getCupboard().query(StoredStop.class).withSelection("stopId = ? and username = ?", id, username).get();
        }
        return stop;
    }

    /**
     * Every stop of the current user, with no ordering requested.
     */
    public static List<StoredStop> findStops() {
        List<StoredStop> stops = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            stops =  getCupboard().query(StoredStop.class).withSelection("username = ?", username).list();
        }
        return stops;
    }

    /**
     * The same rows as findStops, with the highest _id first.
     */
    public static List<StoredStop> findStopsDescOrdered() {
        List<StoredStop> stops = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            stops =  getCupboard().query(StoredStop.class).withSelection("username = ?", username).orderBy("_id DESC").list();
        }
        return stops;
    }

    public static void removeStop(String id) {
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // Removes the stop and all of its connections for this user, enabled or not.
            getCupboard().delete(StoredStop.class, "stopId = ? and username = ?", id, username);
            getCupboard().delete(StopVehicleConnection.class, "stopId = ? and username = ?", id, username);
        }
    }

    // get ids of vehicles connected to the stop
    public static List<String> getConnections(String stopId) {
        // Reads through findConnections, so only enabled connections contribute ids; that method
        // checks the username again itself.
        String username = AuthorizationManager.getUserName();
        List<String> ids = new ArrayList<>();
        if (username != null) {
            List<StopVehicleConnection> connections = findConnections(stopId);
            for (StopVehicleConnection c: connections) {
                ids.add(c.vehicleId);
            }
        }
        return ids;
    }


    public static List<StopVehicleConnection> findConnections(String stopId) {
        List<StopVehicleConnection> connections = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // The enabled = 1 filter hides disabled connections, which saveFavouriteHotspot still
            // stores.
            connections = getCupboard().query(StopVehicleConnection.class).withSelection("enabled = 1 and stopId = ? and username = ?", stopId, username).list();
        }
        return connections;
    }

    /*
     * SearchAddressHistory
     */
    public static void insertSearchAddressHistory(SearchAddressHistory searchAddressHistory) {
        // Anonymous searches are kept under username "" instead of being dropped; the generated
        // _id is written back for later updates.
        String username = AuthorizationManager.getUserName();
        if (username == null) {
            username = "";
        }
        searchAddressHistory.username = username;

        searchAddressHistory._id = getCupboard().put(searchAddressHistory);
    }

    /**
     * Only dateCreate changes, to the current time, which moves the entry to the top of the
     * newest-first history lists. Needs the _id set by insert or by a query.
     */
    public static void updateSearchAddressHistory(SearchAddressHistory searchAddressHistory) {
        ContentValues cv = new ContentValues();
        cv.put("dateCreate", System.currentTimeMillis());
        getCupboard().update(SearchAddressHistory.class, cv, "_id = ?", String.valueOf(searchAddressHistory._id));
    }

    public static List<SearchAddressHistory> selectSearchAddressHistory() {
        List<SearchAddressHistory> result = getCupboard().query(SearchAddressHistory.class).orderBy("dateCreate desc").list();
        // Guards against a null list so callers always get a list.
        return (result == null ? new ArrayList<SearchAddressHistory>() : result);
    }

    /**
     * The newest limit entries; for example, limit 5 with 8 rows gives the 5 latest.
     */
    public static List<SearchAddressHistory> selectSearchAddressHistoryWithLimit(int limit) {
        List<SearchAddressHistory> result = getCupboard().query(SearchAddressHistory.class).orderBy("dateCreate desc").limit(limit).list();
        return (result == null ? new ArrayList<SearchAddressHistory>() : result);
    }

    public static int getSearchAddressHistoryCount() {
        // Counts all history rows regardless of user, matching the unfiltered select methods.
        Cursor cursor = getCupboard().query(SearchAddressHistory.class).getCursor();
        int result = cursor.getCount();
        cursor.close();
        return result;
    }

    /*
     * routes
     */

    public static void saveFavoriteRoute(StoredRoute storedRoute) {
        // An upsert keyed by uri and username. A new route gets the username and its generated
        // _id, while an existing one has only userDefinedName rewritten, keeping its stored
        // bookmarkId, addresses and coordinates.
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            StoredRoute foundStoredRoute = SQLUtil.findStoredRoute(storedRoute.uri);
            if (foundStoredRoute == null) {
                storedRoute.username = username;
                storedRoute._id = getCupboard().put(storedRoute);
            } else {
                // update user defined name
                ContentValues cv = new ContentValues();
                cv.put("userDefinedName", storedRoute.userDefinedName);
                getCupboard().update(StoredRoute.class, cv, "uri = ? and username = ?",
                        storedRoute.uri, username);
            }
        }
    }

    public static List<StoredRoute> findStoredRoutes() {
        List<StoredRoute> routes = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // Newest first by dateCreate.
            routes = getCupboard().query(StoredRoute.class).withSelection("username = ?", username).orderBy("dateCreate desc").list();
        }
        return routes;
    }

    public static int getStoredRoutesCount() {
        int result = 0;
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            Cursor c = getCupboard().query(StoredRoute.class).withSelection("username = ?", username).getCursor();
            result = c.getCount();
            c.close();
        }
        return result;
    }

    /**
     * Same user filter and newest-first order as findStoredRoutes, so the uri list lines up with
     * that list.
     */
    public static List<String> findStoredRoutesUris() {
        List<String> uris = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            Cursor c = getCupboard().query(StoredRoute.class).withSelection("username = ?", username).orderBy("dateCreate desc").getCursor();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                uris.add(c.getString(c.getColumnIndex("uri")));
                c.moveToNext();
            }
            c.close();
        }
        return uris;
    }

    public static List<StoredRoute> findStoredRoutesWithLimit(int limit) {
        List<StoredRoute> routes = new ArrayList<>();
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // The newest limit routes of the current user.
            routes = getCupboard().query(StoredRoute.class).withSelection("username = ?", username).orderBy("dateCreate desc").limit(limit).list();
        }
        return routes;
    }

    public static StoredRoute findStoredRoute(String uri) {
        StoredRoute storedRoute = null;
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // Null when no user is signed in or no row matches the uri for this user.
            storedRoute = getCupboard().query(StoredRoute.class).withSelection("uri = ? and username = ?", uri, username).get();
        }
        return storedRoute;
    }

    public static void removeStoredRoute(String Uri) {
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            // Only the database row is removed; the bookmark referenced by bookmarkId is not
            // touched here.
            getCupboard().delete(StoredRoute.class, "uri = ? and username = ?", Uri, username);
        }
    }

    /**
     * Overwrites the listed columns of the row matched by uri and username; username and _id are
     * not part of the values. The uri serves both as the new value and as the match key, so this
     * call cannot move a row to another uri.
     */
    public static void updateStoredRoute(StoredRoute storedRoute) {
        String username = AuthorizationManager.getUserName();
        if (username != null) {
            ContentValues cv = new ContentValues();
            cv.put("bookmarkId", storedRoute.bookmarkId);
            cv.put("uri", storedRoute.uri);
            cv.put("dateCreate", storedRoute.dateCreate);
            cv.put("userDefinedName", storedRoute.userDefinedName);
            cv.put("departureAddress", storedRoute.departureAddress);
            cv.put("destinationAddress", storedRoute.destinationAddress);
            cv.put("departureLatitude", storedRoute.departureLatitude);
            cv.put("departureLongitude", storedRoute.departureLongitude);
            cv.put("destinationLatitude", storedRoute.destinationLatitude);
            cv.put("destinationLongitude", storedRoute.destinationLongitude);

            getCupboard().update(StoredRoute.class, cv, "uri = ? and username = ?",
                    storedRoute.uri, username);
        }
    }
}
