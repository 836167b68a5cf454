/*
 * Static access, through the Cupboard object mapper, to the app's SQLite tables of address search
 * history, per-user favourite routes, saved stops and stop-to-vehicle links. Methods with no
 * database argument open the app's own database lazily through appDatabase, which also registers
 * the SearchAddressHistory and StoredRoute entities first. Methods that take a SQLiteDatabase work
 * on whatever database the caller passes. Route rows are scoped by the user name from
 * AuthorizationManager, while stop and vehicle queries take the name from a User; with no name,
 * nothing is read or written.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.inhouse.model.db.StoredRoute;
import ru.yandex.yandexbus.inhouse.model.db.StoredStop;
import ru.yandex.yandexbus.inhouse.service.auth.User;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.util.TransportSQLiteOpenHelper;

@Deprecated
public class SQLUtil {

    /**
     * Only an authorized user has a name; any other User, or null, gives null, which the callers
     * here treat as signed out.
     */
    @Nullable
    private static String getUsername(User user) {
        return user instanceof User.Authorized ? ((User.Authorized) user).getDisplayName() : null;
    }

    /**
     * Keeps an address that an older address screen picked in the search history of the app's
     * database, the one that getSearchAddressHistory reads.
     */
    public static void saveSearchAddressHistory(SearchAddressHistory history) {
        CupboardFactory.cupboard().withDatabase(appDatabase()).put(history);
    }

    /** The search history of the app's database, newest first, as the older address screens list it. */
    public static List<SearchAddressHistory> getSearchAddressHistory() {
        return getSearchAddressHistory(appDatabase());
    }

    /**
     * Created on the first appDatabase call and then kept for the life of the process; only
     * touched inside the synchronized appDatabase.
     */
    @Nullable
    private static TransportSQLiteOpenHelper appOpenHelper;

    /**
     * Registration is checked on every call, so the entities are registered whichever public
     * method runs first. The helper is built once, and each call asks it for a writable database.
     */
    private static synchronized SQLiteDatabase appDatabase() {
        if (!CupboardFactory.cupboard().isRegisteredEntity(SearchAddressHistory.class)) {
            CupboardFactory.cupboard().register(SearchAddressHistory.class);
        }
        if (!CupboardFactory.cupboard().isRegisteredEntity(StoredRoute.class)) {
            CupboardFactory.cupboard().register(StoredRoute.class);
        }
        if (appOpenHelper == null) {
            appOpenHelper = new TransportSQLiteOpenHelper(BusApplication.getContext());
        }
        return appOpenHelper.getWritableDatabase();
    }

    /**
     * The signed-in user's favourite route with this uri in the app's database, as the older route
     * pages keep them; null when there is none or no one is signed in.
     */
    @Nullable
    public static StoredRoute findStoredRoute(String uri) {
        final String username = AuthorizationManager.getUserName();
        // get() yields a single matching row, or null when no row has this uri for this user.
        return username == null ? null : CupboardFactory.cupboard().withDatabase(appDatabase())
                .query(StoredRoute.class).withSelection("uri = ? and username = ?", uri, username).get();
    }

    /**
     * Keeps the route among the signed-in user's favourite routes; a route kept already only gets
     * the name that the user gave it.
     */
    public static void saveFavoriteRoute(StoredRoute storedRoute) {
        final String username = AuthorizationManager.getUserName();
        if (username == null) {
            return;
        }
        // For an existing row, only userDefinedName is written; its id, username and all other
        // fields stay as stored.
        if (findStoredRoute(storedRoute.uri) == null) {
            storedRoute.username = username;
            // put returns the id of the new row, which is written back so the caller's object
            // matches what was stored.
            storedRoute._id = CupboardFactory.cupboard().withDatabase(appDatabase()).put(storedRoute);
        } else {
            final ContentValues values = new ContentValues();
            values.put("userDefinedName", storedRoute.userDefinedName);
            CupboardFactory.cupboard().withDatabase(appDatabase()).update(StoredRoute.class, values,
                    "uri = ? and username = ?", storedRoute.uri, username);
        }
    }

    /**
     * Deletes only the signed-in user's row for this uri; with no one signed in, it does nothing.
     */
    public static void removeStoredRoute(String uri) {
        final String username = AuthorizationManager.getUserName();
        if (username != null) {
            CupboardFactory.cupboard().withDatabase(appDatabase()).delete(StoredRoute.class, "uri = ? and username = ?", uri, username);
        }
    }

    /**
     * Reads every history row, with no filter by user. A null from list() becomes an empty list,
     * so callers can iterate without a check.
     */
    public static List<SearchAddressHistory> getSearchAddressHistory(SQLiteDatabase db) {
        DatabaseCompartment.QueryBuilder<SearchAddressHistory> queryBuilder = CupboardFactory.cupboard().withDatabase(db).query(
                SearchAddressHistory.class);
        // newest first
        queryBuilder.orderBy("dateCreate desc");
        List<SearchAddressHistory> addressHistoryList = queryBuilder.list();
        if (addressHistoryList == null) {
            addressHistoryList = new ArrayList<>();
        }

        return addressHistoryList;
    }

    /**
     * An empty list when the user has no name; otherwise all stops saved under that name.
     */
    public static List<StoredStop> getStoredStops(SQLiteDatabase db, User user) {
        List<StoredStop> stops = new ArrayList<>();

        String username = getUsername(user);
        if (username != null) {
            stops = CupboardFactory.cupboard().withDatabase(db).query(StoredStop.class).withSelection("username = ?", username).list();
        }

        return stops;
    }

    /**
     * Collects vehicleId from the enabled links of this stop and user. For example, rows (s, v1,
     * enabled 1) and (s, v2, enabled 0) give [v1] for stop s. The result is empty for a user
     * without a name.
     */
    public static List<String> getVehicleIdsForStop(SQLiteDatabase db, User user, String stopId) {
        String username = getUsername(user);
        List<String> vehicleIds = new ArrayList<>();
        if (username != null) {
            List<StopVehicleConnection> connections = new ArrayList<>();

            username = getUsername(user);
            if (username != null) {
                connections = CupboardFactory.cupboard().withDatabase(db)
                        .query(StopVehicleConnection.class)
                        .withSelection("enabled = 1 and stopId = ? and username = ?", stopId, username)
                        .list();
            }

            for (StopVehicleConnection connection : connections) {
                vehicleIds.add(connection.vehicleId);
            }
        }
        return vehicleIds;
    }
}
