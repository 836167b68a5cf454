/*
 * SQLite store for a single tokens table keyed by account, client id and token type, reached
 * through one process-wide helper. Reads filter by account and client and, optionally, by type,
 * and turn each row into a TokenRecord. Writes replace any row that has the same key. A null token
 * type is stored as the empty string, which is also the column default, so that it still forms
 * part of the primary key.
 */
package com.yandex.auth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.auth.login.TokenRecord;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tokens that the account manager obtained for clients, such as payment tokens, one per
 * account, client and token type.
 */
public class AccountDatabase extends SQLiteOpenHelper {
    private static final String NAME = "am_accounts.db";
    /**
     * onUpgrade does nothing, so raising this number leaves the existing table as it is.
     */
    private static final int VERSION = 1;
    /**
     * Guarded by the synchronized getInstance, which creates it once with the application context
     * so that no activity is held.
     */
    private static AccountDatabase instance;

    private AccountDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized AccountDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AccountDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // expires_at is the only nullable column; token_type is NOT NULL, so an absent type has to
        // be written as ''.
        db.execSQL("CREATE TABLE tokens (account TEXT NOT NULL, client_id TEXT NOT NULL, token TEXT NOT NULL, "
                + "token_type TEXT NOT NULL DEFAULT '', expires_at TEXT, PRIMARY KEY (account, client_id, token_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A null token type matches every type.
     */
    public Collection<TokenRecord> findTokens(String account, String clientId, String tokenType) {
        Collection<TokenRecord> records = new ArrayList<>();
        // With tokenType given, the selection has three placeholders and args three values;
        // without it, both drop to two, so the two must stay in step.
        String selection = "account = ? AND client_id = ?" + (tokenType != null ? " AND token_type = ?" : "");
        String[] args = tokenType != null ? new String[]{account, clientId, tokenType} : new String[]{account, clientId};
        // This column order fixes the indexes 0 to 4 used when each row is read.
        Cursor cursor = getReadableDatabase().query("tokens",
                new String[]{"account", "client_id", "token", "token_type", "expires_at"}, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                records.add(new TokenRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            // Closed in finally so that a failing read still releases the cursor.
            cursor.close();
        }
        return records;
    }

    /**
     * Replaces the token of the same account, client and type.
     */
    public void putToken(TokenRecord record) {
        ContentValues values = new ContentValues();
        values.put("account", record.account);
        values.put("client_id", record.clientId);
        values.put("token", record.token);
        // A null type is saved as '', so findTokens must be asked for '' to get only those rows;
        // null there matches every type.
        values.put("token_type", record.tokenType != null ? record.tokenType : "");
        values.put("expires_at", record.expiresAt);
        // CONFLICT_REPLACE removes the row with the same key and inserts this one, so a null
        // expiresAt also drops the old expiry.
        getWritableDatabase().insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
