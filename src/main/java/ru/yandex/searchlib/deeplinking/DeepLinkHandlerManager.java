/*
 * Interfaces for the link dispatcher and for the handlers it calls.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Routes the library's own links ("searchlib://{authority}/...") to the handler registered for
 * their authority; the handler registered for null takes the rest.
 */
public interface DeepLinkHandlerManager {
    String SCHEME = "searchlib";

    void addHandler(@Nullable String authority, @NonNull Handler handler);

    /**
     * @return whether a handler did something with the link
     */
    boolean handle(@NonNull Context context, @NonNull Uri uri, @Nullable Bundle extras);

    interface Handler {
        /**
         * Returns whether it acted; the handlers here return false when the link lacks what they
         * need or nothing could be opened.
         */
        boolean handle(@NonNull Context context, @NonNull Uri uri, @Nullable Bundle extras);
    }
}
