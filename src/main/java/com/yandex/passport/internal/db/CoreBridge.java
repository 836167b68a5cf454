/*
 * Reads and deletes rows of the gcm_subscriptions table in the database opened by the CoreAccounts
 * helper, turning each row's uid and token hash into a GcmSubscription.
 */
package com.yandex.passport.internal.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.GcmSubscription;
import com.yandex.passport.internal.Uid2;

import java.util.ArrayList;
import java.util.List;

public class CoreBridge {

    public static final String TAG = "b";

    public final CoreAccounts dbHelper;

    public CoreBridge(CoreAccounts dbHelper) {
        this.dbHelper = dbHelper;
    }

    @SuppressLint("NewApi")
    public final List<GcmSubscription> getSubscriptions() {
        List<GcmSubscription> gcmSubscriptions = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Uid2 uid;
        String token;
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column; an empty table yields an empty list, never null.
        try (Cursor cursor = db.query("gcm_subscriptions", CoreAccounts.GcmSubscriptionsTable.PROJECTION, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String uidValue = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
                token = cursor.getString(cursor.getColumnIndexOrThrow("gcm_token_hash"));
                uid = Uid2.fromString(uidValue);
                // Rows whose uid cannot be parsed are skipped
                if (uid != null) {
                    gcmSubscriptions.add(new GcmSubscription(uid, token));
                }
            }
        }
        return gcmSubscriptions;
    }

    /**
     * Removes every row whose uid column equals String.valueOf(uid.getValue()); when nothing
     * matches, nothing is deleted, and uid must not be null.
     */
    public final void deleteSubscription(Uid2 uid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("gcm_subscriptions", "uid" +
                " = ?", new String[]{String.valueOf(uid.getValue())});
    }
}
