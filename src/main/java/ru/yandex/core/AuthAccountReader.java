/*
 * Queries a given provider's accounts path once and copies the login and token of its first row
 * into a new AuthAccount. The cursor is closed on every path.
 */
package ru.yandex.core;

import android.content.ContentResolver;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the first account that a provider lists under content://authority/accounts, the path that
 * CoreApplication registers for its own AuthProvider.
 */
public final class AuthAccountReader {
    /**
     * Column names the provider's cursor must use for the fields to be filled.
     */
    static final String COLUMN_LOGIN = "login";
    static final String COLUMN_TOKEN = "token";

    private AuthAccountReader() {
    }

    /**
     * Returns null when the provider can't be queried or lists no account.
     */
    public static AuthAccount readAccount(ContentResolver cr, ProviderInfo pi) {
        Cursor cursor = null;
        try {
            // Any exception during the query gives null, for example a SecurityException from a
            // provider this app may not read.
            cursor = cr.query(Uri.parse("content://" + pi.authority + "/accounts"), null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            AuthAccount account = new AuthAccount();
            // A missing column gives index -1 and leaves its field null. If the row exists, an
            // account is returned even when both fields are null.
            int login = cursor.getColumnIndex(COLUMN_LOGIN);
            int token = cursor.getColumnIndex(COLUMN_TOKEN);
            account.login = login >= 0 ? cursor.getString(login) : null;
            account.token = token >= 0 ? cursor.getString(token) : null;
            return account;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
