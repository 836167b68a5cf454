/*
 * Receives the outcome for a final query; a null action means nothing was found, the lookup
 * failed, or lookups are off.
 */
package ru.yandex.searchlib.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface NavigationListener {
    void onNavigationAction(@NonNull String query, @Nullable NavigationAction action);
}
