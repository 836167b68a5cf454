/*
 * Keeps a LocalPreferencesHelper given at construction in a final field and defines no other
 * behaviour.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

public class InstallReferrerHandler {
    @NonNull
    private final LocalPreferencesHelper preferencesHelper;

    public InstallReferrerHandler(@NonNull LocalPreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }
}
