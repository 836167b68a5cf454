/*
 * Interface for adding to a link given either as a finished Uri or as a builder still being
 * filled; EMPTY returns either input unchanged for callers that want no decoration.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds something (parameters, a signature) to a link.
 */
public interface UrlDecorator {

    UrlDecorator EMPTY = new UrlDecorator() {
        @Override
        public Uri decorate(@Nullable final Uri uri) {
            return uri;
        }

        @Override
        public Uri.Builder decorate(@NonNull final Uri.Builder uriBuilder) {
            return uriBuilder;
        }
    };

    /**
     * @return the decorated link; null for a null link
     */
    Uri decorate(@Nullable Uri uri);

    Uri.Builder decorate(@NonNull Uri.Builder uriBuilder);
}
