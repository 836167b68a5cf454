/*
 * Collects a link's authority, path, query parameters and entry point. It turns them into a Uri,
 * an Intent for LaunchActivity, a PendingIntent, or an immediate call to the deep link manager.
 * Subclasses add parameters through appendParam and through the getExtraParams and buildExtras
 * hooks, which buildUri and buildIntent call on each build.
 */
package ru.yandex.searchlib.deeplinking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibInternalCommon;

/**
 * A link "searchlib://{authority}/{path}?{params}" with its extras: handled in place by
 * {@link #launch}, or later through {@link LaunchActivity} by the intents it builds.
 */
abstract class DeepLinkBuilder<B extends DeepLinkBuilder<B>> {
    @NonNull
    private final String authority;
    @NonNull
    private final String path;
    /**
     * Keeps insertion order, so query parameters appear in the order of the appendParam calls; a
     * repeated key replaces the value in its first position.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();
    @Nullable
    public AppEntryPoint entryPoint;

    DeepLinkBuilder(@NonNull final String authority, @NonNull final String path) {
        this.authority = authority;
        this.path = path;
    }

    @SuppressWarnings("unchecked")
    public final B appendParam(@NonNull final String key, @Nullable final String value) {
        // A null value is skipped, so optional values can be chained without checks.
        if (value != null) {
            queryParams.put(key, value);
        }
        return (B) this;
    }

    /**
     * Parameters that go along beside the link's own ones.
     */
    @Nullable
    protected Map<String, String> getExtraParams() {
        return null;
    }

    @NonNull
    public final Uri buildUri() {
        final Uri.Builder builder = new Uri.Builder().scheme(DeepLinkHandlerManager.SCHEME)
                .authority(authority).appendPath(path);
        for (final Map.Entry<String, String> param : queryParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        final Map<String, String> extraParams = getExtraParams();
        if (extraParams != null) {
            for (final Map.Entry<String, String> param : extraParams.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }

    @NonNull
    protected Bundle buildExtras() {
        return new Bundle();
    }

    @NonNull
    public final Intent buildIntent(@NonNull final Context context) {
        final Intent intent = new Intent(context, LaunchActivity.class)
                .setData(buildUri())
                .putExtras(buildExtras());
        if (entryPoint != null) {
            entryPoint.putTo(intent);
        }
        return intent;
    }

    @NonNull
    public final PendingIntent buildPendingIntent(@NonNull final Context context) {
        final Intent intent = buildIntent(context);
        // The request code is the hash of the link, so different links keep separate
        // PendingIntents, while the same link again updates the extras of the existing one through
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(context, intent.getData().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Handles the link now.
     *
     * @return whether a handler took it
     */
    public final boolean launch(@NonNull final Context context) {
        final Intent intent = buildIntent(context);
        // Hands the same data and extras the intent would carry straight to the manager, so no
        // activity is started here.
        return SearchLibInternalCommon.getDeepLinkHandlerManager().handle(context, intent.getData(), intent.getExtras());
    }
}
