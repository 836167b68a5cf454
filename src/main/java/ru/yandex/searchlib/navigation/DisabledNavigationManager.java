/*
 * Manager used when lookups are unavailable: each final query is answered immediately with a null
 * action, while non-final queries and cancel do nothing. Unlike the active manager, it holds the
 * listener strongly.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.support.annotation.NonNull;

class DisabledNavigationManager extends NavigationManager {
    private final NavigationListener listener;

    DisabledNavigationManager(@NonNull NavigationListener listener) {
        this.listener = listener;
    }
    @Override
    public final void start(@NonNull Context context, @NonNull String query, boolean isFinal) {
        if (isFinal) {
            listener.onNavigationAction(query, null);
        }
    }

    @Override
    public final void cancel() {

    }
}
