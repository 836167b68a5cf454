/*
 * Both decorate methods end in the builder form: a Uri is turned into its builder, decorated and
 * rebuilt, and a null Uri gives null.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Adds the query parameters that {@link #buildParams()} gives at the time of the decoration.
 */
public abstract class UrlParamsDecorator implements UrlDecorator {

    @NonNull
    protected abstract Map<String, String> buildParams();

    @Override
    public Uri decorate(@Nullable final Uri uri) {
        return uri != null ? decorate(uri.buildUpon()).build() : null;
    }

    @Override
    public Uri.Builder decorate(@NonNull final Uri.Builder uriBuilder) {
        for (final Map.Entry<String, String> param : buildParams().entrySet()) {
            // appendQueryParameter adds rather than replaces, so a key already in the link appears
            // twice, for example ?utm_source=a&utm_source=searchlib.
            uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return uriBuilder;
    }
}
