/*
 * Navigation action that wraps one prepared intent; execute hands it to launch, so an intent
 * carrying a data Uri goes through the deep-link handler.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

class IntentNavigationAction extends BaseNavigationAction {
    @NonNull
    private final Intent intent;

    IntentNavigationAction(@NonNull String name, @NonNull Intent intent) {
        super(name);
        this.intent = intent;
    }

    @Override
    public final boolean execute(@NonNull Context context) {
        return launch(context, intent);
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("NavigationAction{%s,%s}", getName(), intent);
    }
}
