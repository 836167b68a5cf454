/*
 * Subclasses supply the raw query. queryVersion builds the content URI, reads one float and turns
 * every failure into version -1.
 */
package com.yandex.auth.sync.database;

import android.database.Cursor;
import android.net.Uri;

/**
 * Reads what another account manager app's credentials provider tells.
 */
public abstract class ProviderDatabase {

    protected abstract Cursor query(Uri uri);

    /**
     * The version in the first column of the first row of content://path; -1 when it can't be read.
     */
    public Version queryVersion(String path) {
        Cursor cursor = null;
        try {
            // With a path from AccountNameUtil.combine, such as an authority plus "lib", this
            // reaches AccountProvider's version query.
            cursor = query(Uri.parse("content://" + path));
            return new Version(cursor != null && cursor.moveToFirst() ? cursor.getFloat(0) : -1);
        } catch (RuntimeException e) {
            return new Version(-1);
        } finally {
            // Runs on both the normal return and the exception return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static class Version {
        public final float version;

        Version(float version) {
            this.version = version;
        }
    }
}
