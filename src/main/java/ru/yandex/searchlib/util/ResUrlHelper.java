package ru.yandex.searchlib.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Factory for creation drawable resource urls.
 */
public final class ResUrlHelper {

    private static final Uri baseUri = (new Uri.Builder())
            .scheme("res")
            .authority("drawable")
            .build();

    /**
     * Converts resource id into url in form `res://drawable?id`
     */
    @NonNull
    public static Uri getDrawableUri(int resId) {
        return baseUri.buildUpon().query(Integer.toString(resId)).build();
    }

    public static boolean isDrawableUri(@Nullable Uri uri) {
        // Only the scheme and authority are compared. The path and query are not checked here.
        return uri != null && baseUri.getScheme().equals(uri.getScheme())
                && baseUri.getAuthority().equals(uri.getAuthority());
    }

    /**
     * Parses this url and returns android resource id. If this url is not resource url or there
     * is an error during parsing, method returns 0.
     */
    public static int getDrawableId(@Nullable Uri uri) {
        int result = 0;
        if (isDrawableUri(uri)) {
            try {
                // A missing query or a non-numeric one both end in NumberFormatException, so the
                // result stays 0.
                result = Integer.parseInt(uri.getQuery());
            } catch (NumberFormatException ignored) {
                // return 0
            }
        }
        return result;
    }
}
