/*
 * Passes the URI to ContentResolver with no projection, selection or sort order, which leaves the
 * choice of columns to the provider.
 */
package com.yandex.auth.sync.database;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the providers through a content resolver.
 */
public class ResolverDatabase extends ProviderDatabase {
    private final ContentResolver resolver;

    public ResolverDatabase(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    protected Cursor query(Uri uri) {
        return resolver.query(uri, null, null, null, null);
    }
}
