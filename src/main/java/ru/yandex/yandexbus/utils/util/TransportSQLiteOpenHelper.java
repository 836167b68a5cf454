/*
 * Opens transport.db through SQLiteOpenHelper and lets cupboard build its schema. The entity
 * classes are registered once when this class loads. onCreate then creates their tables on a fresh
 * install, and onUpgrade brings existing tables up to date.
 */
package ru.yandex.yandexbus.utils.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.qbusict.cupboard.CupboardFactory;

import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.model.db.StoredStop;

/**
 * The app's database: one table for each class that SQLUtil keeps with cupboard, named after it.
 */
public class TransportSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "transport.db";
    /**
     * Raising this number is what makes SQLiteOpenHelper call onUpgrade on databases created with
     * a lower version.
     */
    private static final int DATABASE_VERSION = 1;

    static {
        // Registration runs in a static block, so it precedes every constructor and therefore
        // every onCreate or onUpgrade. cupboard creates and upgrades tables only for registered
        // classes.
        CupboardFactory.cupboard().register(StoredStop.class);
        CupboardFactory.cupboard().register(StopVehicleConnection.class);
        CupboardFactory.cupboard().register(StoredRoute.class);
        CupboardFactory.cupboard().register(SearchAddressHistory.class);
    }

    public TransportSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CupboardFactory.cupboard().withDatabase(db).createTables();
    }

    /**
     * Adds the tables and columns that a newer version brings; data already kept stays.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }
}
