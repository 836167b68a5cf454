/*
 * Reads and deletes rows of the token table in an existing AccountManager.db file, mapping a
 * stored token and its client id to a Token2. onCreate and onUpgrade leave the schema as it is, so
 * the class depends on a file whose token table already exists. Each public query first checks
 * databaseExists(), so a missing file yields null or no action.
 */
package com.yandex.passport.internal.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.passport.internal.Token2;

public class PassportStore extends SQLiteOpenHelper {

    private static final String TAG = "c";

    private static final String[] TOKEN_PROJECTION = {
            "token",
    };
    private final Context context;

    public PassportStore(Context context) {
        super(context, "AccountManager.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns the token from the first row that matches both login and client id, or null when the
     * file is missing or no row matches; the client id passed in, not a stored column, goes into
     * the Token2.
     */
    @SuppressLint("NewApi")
    public final Token2 getClientToken(String accountName, String decryptedClientId) {
        new StringBuilder("getClientToken: accountName=").append(accountName).append(" decryptedClientId=").append(decryptedClientId);
        Token2 clientToken = null;
        // Without this check getReadableDatabase would create an empty file, and the query would
        // then fail because onCreate creates no token table.
        if (!databaseExists()) {
            return clientToken;
        }
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("token", TOKEN_PROJECTION, "login = ? AND clientId = ?", new String[]{
                accountName, decryptedClientId
        }, null, null, null)) {
            if (cursor.moveToNext()) {
                int tokenIndex = cursor.getColumnIndexOrThrow("token");
                String token = cursor.getString(tokenIndex);
                clientToken = Token2.create(token, decryptedClientId);

                new StringBuilder("getClientToken: got token ").append(clientToken);
                return clientToken;
            }
            return clientToken;
        }
    }

    /**
     * With no ORDER BY, SQLite decides which of several rows for the login comes first; unlike
     * getClientToken, this method reads the client id from the row.
     */
    @SuppressLint("NewApi")
    public final Token2 getFirstClientToken(String accountName) {
        Token2 token = null;
        if (!databaseExists()) {
            return token;
        }
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query("token", new String[]{
                "token", "clientId"
        }, "login = ?", new String[]{
                accountName
        }, null, null, null)) {
            if (cursor.moveToNext()) {
                int tokenIndex  = cursor.getColumnIndexOrThrow("token");
                int clientIdIndex  = cursor.getColumnIndexOrThrow("clientId");
                token = Token2.create(cursor.getString(tokenIndex), cursor.getString(clientIdIndex));

                new StringBuilder("getClientToken: got token ").append(token);
            }
            return token;
        }
    }

    public final void deleteToken(String token) {
        if (!databaseExists()) {
            return;
        }
        // Deletes every row holding this token string, whatever its login or client id.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("token", "token = ?", new String[]{
                token
        });
    }

    public final boolean databaseExists() {
        return context.getDatabasePath("AccountManager.db").exists();
    }
}
