/*
 * Keeps three SQLite tables in one database file at schema version 1: account rows, client tokens
 * per account, and push subscription hashes. Account rows are read in full by getAccountRows and
 * rewritten in full by replaceAccountRows, while tokens are read, upserted and deleted one account
 * at a time. Uids are stored as serialized strings everywhere, so lookups match only when they use
 * the same Uid2.toSerializedString form as the writes.
 */
package com.yandex.passport.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.Uid2;

import java.util.ArrayList;
import java.util.List;

/**
 * The passport's database: a copy of the accounts that the system account manager holds (restored
 * from when the system loses them), the client tokens of each account, and the push subscriptions.
 */
public class CoreAccounts extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "PassportDatabase.db";
    private static final int VERSION = 1;

    public static final class AccountsTable {
        public static final String NAME = "accounts";
        /**
         * getAccountRows reads these columns by index, in this order, and the order matches the
         * MasterAccountData constructor's parameters; reordering either side shifts every field.
         */
        static final String[] COLUMNS = {"name", "master_token", "uid", "user_info", "login", "stash",
                "legacy_account_type", "environment", "legacy_extra_data"};
    }

    public static final class TokensTable {
        public static final String NAME = "tokens";
    }

    public static final class GcmSubscriptionsTable {
        public static final String NAME = "gcm_subscriptions";
        public static final String[] PROJECTION = {"uid", "gcm_token_hash"};
    }

    public CoreAccounts(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE accounts (name TEXT PRIMARY KEY, master_token TEXT, uid TEXT, user_info TEXT,"
                + " login TEXT, stash TEXT, legacy_account_type TEXT, environment TEXT, legacy_extra_data TEXT)");
        // The composite primary key allows one token per uid and client id pair, which lets
        // storeToken replace an existing token instead of adding a second one.
        db.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, client_token TEXT NOT NULL,"
                + " PRIMARY KEY (uid, client_id))");
        db.execSQL("CREATE TABLE gcm_subscriptions (uid TEXT PRIMARY KEY, gcm_token_hash TEXT)");
    }

    /**
     * Does nothing; with VERSION at 1 there is no earlier schema to migrate from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<MasterAccountData> getAccountRows() {
        List<MasterAccountData> rows = new ArrayList<>();
        // Null selection, grouping and ordering read every row in whatever order SQLite returns.
        // Try-with-resources closes the cursor even if building a row throws.
        try (Cursor cursor = getReadableDatabase().query(AccountsTable.NAME, AccountsTable.COLUMNS, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new MasterAccountData(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8)));
            }
        }
        return rows;
    }

    /**
     * Replaces the copy of the accounts with these rows.
     */
    public void replaceAccountRows(List<MasterAccountData> rows) {
        // The delete and the inserts share one transaction, so another reader never sees the table
        // empty or half filled, and an exception rolls back to the previous rows. An empty list
        // leaves the table empty.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(AccountsTable.NAME, null, null);
            for (MasterAccountData row : rows) {
                ContentValues values = new ContentValues();
                values.put("name", row.account);
                values.put("master_token", row.masterToken);
                values.put("uid", row.uid);
                values.put("user_info", row.userInfo);
                values.put("login", row.login);
                values.put("stash", row.stash);
                values.put("legacy_account_type", row.legacyAccountType);
                values.put("environment", row.environment);
                values.put("legacy_extra_data", row.legacyExtraData);
                // With a duplicate name, insert reports the conflict by returning -1 rather than
                // throwing, so that row is skipped and the transaction still commits.
                db.insert(AccountsTable.NAME, null, values);
            }
            // Reached only after every row is inserted; without it, endTransaction rolls all the
            // changes back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The account's token for the client id; null when there is none.
     */
    public Token2 getToken(Uid2 uid, String clientId) {
        try (Cursor cursor = getReadableDatabase().query(TokensTable.NAME, new String[]{"client_token"},
                "uid = ? AND client_id = ?", new String[]{uid.toSerializedString(), clientId}, null, null, null)) {
            // Only the first row is read; the primary key allows at most one match.
            if (cursor.moveToNext()) {
                return Token2.create(cursor.getString(0), clientId);
            }
            return null;
        }
    }

    public void storeToken(Uid2 uid, Token2 token) {
        ContentValues values = new ContentValues();
        values.put("uid", uid.toSerializedString());
        values.put("client_id", token.getClientId());
        values.put("client_token", token.getValue());
        // CONFLICT_REPLACE makes this an upsert: storing a second token for the same uid and
        // client id replaces the first.
        getWritableDatabase().insertWithOnConflict(TokensTable.NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeTokens(Uid2 uid) {
        // Deletes the tokens of every client for the account; an account with no tokens leaves the
        // table unchanged.
        getWritableDatabase().delete(TokensTable.NAME, "uid = ?", new String[]{uid.toSerializedString()});
    }
}
