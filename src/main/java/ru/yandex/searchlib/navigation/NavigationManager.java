/*
 * Entry point for navigation lookups. create returns the active manager on API 19 (KitKat) and
 * later, and the disabled one otherwise. Callers pass each query text to start with isFinal set on
 * the last one, and call cancel to drop pending work.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

public abstract class NavigationManager {

    public static NavigationManager create(@NonNull NavigationRetriever retriever,
                                           @NonNull NavigationActionProvider actionProvider,
                                           @NonNull NavigationListener listener) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? new ActiveNavigationManager(retriever, actionProvider, listener)
                : new DisabledNavigationManager(listener);
    }

    protected NavigationManager() {}

    public abstract void start(@NonNull Context context, @NonNull String newText,
                               boolean isFinal);

    public abstract void cancel();
}
