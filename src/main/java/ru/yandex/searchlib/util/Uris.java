/*
 * Null-tolerant helpers for reading the query and path of an android Uri and for adding query
 * parameters, plus a debug dump of every parameter. Reads return false or null for a null Uri
 * instead of throwing. Parameters are added through a Uri.Builder, so the immutable source Uri is
 * left as it was.
 */
package ru.yandex.searchlib.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class Uris {

    /**
     * Return {@code parameterName} query param as boolean.
     * @param uri Scheme uri.
     * @param parameterName query parameter name.
     * @return the boolean value of {@code parameterName} as read by {@link Uri#getBooleanQueryParameter}.
     * If parameter is missing, returns {@code false}. If {@code uri} is null, returns {@code false} too.
     */
    public static boolean getBooleanQueryParameter(@Nullable final Uri uri,
                                                   @NonNull final String parameterName) {
        // Uri.getBooleanQueryParameter reads "false" or "0", in any case, as false and any other
        // present value as true.
        return uri != null && uri.getBooleanQueryParameter(parameterName, false);
    }

    public static String getFirstPathSegment(@NonNull final Uri uri) {
        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.isEmpty()) {
            return null;
        } else {
            return pathSegments.get(0);
        }
    }

    /**
     * With null params the same src object comes back; an empty map still builds a new Uri that
     * equals src.
     */
    public static Uri addQueryParameters(@NonNull final Uri src,
                                         @Nullable final Map<String, String> queryParams) {
        if (queryParams != null) {
            final Uri.Builder builder = src.buildUpon();
            appendQueryParameters(builder, queryParams);
            return builder.build();
        } else {
            return src;
        }
    }

    public static Uri.Builder appendQueryParameters(@NonNull final Uri.Builder builder,
                                                    @Nullable final Map<String, String> queryParams) {
        if (queryParams != null && !queryParams.isEmpty()) {
            for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
                // appendQueryParameter adds rather than replaces, so a key already present appears
                // twice: ?a=1 plus {a=2} gives ?a=1&a=2. The builder encodes keys and values.
                builder.appendQueryParameter(queryParam.getKey(), queryParam.getValue());
            }
        }
        return builder;
    }

    private static final String HEADER = "Start log: [%s]";
    private static final String INDENT = "    ";
    /**
     * Each "name : value" line is indented under the header line.
     */
    private static final String PATTERN = INDENT + "%s : %s";
    private static final String FOOTER = "Finish log";


    public static void logUri(@NonNull final String tag, @NonNull final Uri uri) {
        if (Log.isEnabled()) {
            Log.debug(tag, String.format(HEADER, uri.toString()));
            // The names come back without duplicates, and getQueryParameters returns every value
            // for a name, so a repeated key is logged once per value.
            for (String parameterNames : uri.getQueryParameterNames()) {
                for (String parameter : uri.getQueryParameters(parameterNames)) {
                    Log.debug(tag, String.format(PATTERN, parameterNames, parameter));
                }
            }
            Log.debug(tag, FOOTER);
        }
    }

    public static String getQueryParameter(@Nullable final Uri uri, @NonNull final String key) {
        return uri != null ? uri.getQueryParameter(key) : null;
    }

}
