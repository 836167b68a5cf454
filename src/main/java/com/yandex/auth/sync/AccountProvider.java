/*
 * Answers other apps' queries for this app's account manager version. Only a query whose last path
 * segment is "lib" gets a cursor, with one row and one column. Every other query gets null, and
 * every write throws. ProviderDatabase.queryVersion reads the first column of that cursor's first
 * row as a float.
 */
package com.yandex.auth.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The app's credentials provider, by which other account manager apps find it: its path "lib"
 * answers the account manager version of the app (the com.yandex.auth.VERSION meta-data).
 */
public class AccountProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // There is nothing to set up, because the version is read afresh on each query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"lib".equals(uri.getLastPathSegment())) {
            // Null rather than an empty cursor, which ProviderDatabase.queryVersion turns into
            // version -1.
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
        cursor.addRow(new Object[]{AmDetector.getVersion(getContext().getPackageManager(), getContext().getPackageName())});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The credentials provider is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The credentials provider is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The credentials provider is read-only");
    }
}
