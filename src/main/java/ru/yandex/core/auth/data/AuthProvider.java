/*
 * Static holder with no behaviour: its four fields stay null until they are assigned from outside,
 * and the private constructor keeps the class from being instantiated.
 */
package ru.yandex.core.auth.data;

import android.content.UriMatcher;

import ru.yandex.core.CoreApplicationParams;

/**
 * This app's account sharing: CoreApplication fills it when the app names an auth authority, as
 * "ru.yandex.auth.<authority>" with its accounts path; other apps read accounts from such
 * providers.
 */
public final class AuthProvider {
    public static CoreApplicationParams params;
    public static String authority;
    public static String contentUri;
    public static UriMatcher uriMatcher;

    private AuthProvider() {
    }
}
