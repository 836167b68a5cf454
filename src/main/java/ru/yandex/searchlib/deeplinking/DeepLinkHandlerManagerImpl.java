/*
 * Keeps the handlers in a concurrent map keyed by authority and sends each searchlib link to one
 * of them.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeepLinkHandlerManagerImpl implements DeepLinkHandlerManager {
    /**
     * ConcurrentHashMap takes no null keys, so the null authority is stored under this key.
     */
    private static final String DEFAULT_KEY = "";
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    @Override
    public void addHandler(@Nullable final String authority, @NonNull final Handler handler) {
        // A second handler for the same authority replaces the first.
        handlers.put(authority != null ? authority : DEFAULT_KEY, handler);
    }

    @Override
    public boolean handle(@NonNull final Context context, @NonNull final Uri uri, @Nullable final Bundle extras) {
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        Handler handler = uri.getAuthority() != null ? handlers.get(uri.getAuthority()) : null;
        if (handler == null) {
            handler = handlers.get(DEFAULT_KEY);
        }
        // A handler found for the authority that returns false does not fall through to the
        // fallback; other schemes, such as https, are never handled.
        return handler != null && handler.handle(context, uri, extras);
    }
}
