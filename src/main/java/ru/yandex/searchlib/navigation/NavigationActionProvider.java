/*
 * Maps a parsed server response to an action, or to null when nothing in it is usable.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface NavigationActionProvider {
    @Nullable
    NavigationAction provide(@NonNull Context context, @NonNull NavigationResponse response);
}
