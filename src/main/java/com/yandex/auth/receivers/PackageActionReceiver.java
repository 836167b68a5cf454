/*
 * Relays package added and package changed broadcasts as the library's own actions, carrying the
 * same data URI. When a package is added, it also wakes the account provider in that package
 * through AmDetector. The action map's keys double as the actions this receiver declares under the
 * "package" category, and accepts defers to AmHelper.shouldHandleIntent with false as its third
 * argument.
 */
package com.yandex.auth.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yandex.auth.AmHelper;
import com.yandex.auth.sync.AmDetector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PackageActionReceiver extends AuthenticationServiceReceiver {

    private static final String CATEGORY = "package";

    private final Map<String, String> actionMap;

    public PackageActionReceiver() {
        this.actionMap = new HashMap<>();

        this.actionMap.put("android.intent.action.PACKAGE_ADDED", "com.yandex.auth.action.AM_PACKAGE_ADDED");
        this.actionMap.put("android.intent.action.PACKAGE_CHANGED", "com.yandex.auth.action.AM_PACKAGE_CHANGED");
    }

    @Override
    public final boolean accepts(Context context, Intent intent) {
        return AmHelper.shouldHandleIntent(context, intent, false);
    }

    @Override
    public final void handleIntent(Context c, Intent intent) {
        // An action missing from the map gives null, which skips the relay but still reaches the
        // package-added check below.
        String mappedAction = this.actionMap.get(intent.getAction());
        StringBuilder builder = new StringBuilder("onProcess intent ").
                append(intent.getAction()).
                append(" mapped AM action is ").
                append(mappedAction);

        if (mappedAction != null) {
            // The relayed intent keeps the original data URI, so receivers can still read which
            // package changed.
            Intent broadcast = new Intent(mappedAction, intent.getData());
            c.sendBroadcast(broadcast);

            StringBuilder builder2 = new StringBuilder("Sent broadcast with intent: ").append(broadcast.toString());
        }

        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // For package broadcasts the data is a package: URI, whose scheme-specific part is the
            // package name.
            final String pkg = intent.getData().getSchemeSpecificPart();
            AmDetector.wakeUpAmProvider(c, pkg);
        }
    }

    @Override
    @NonNull
    public final Collection<String> getActions() {
        // The keySet is a view of the map, so the declared actions are exactly the two mapped
        // system actions.
        return this.actionMap.keySet();
    }

    @Override
    public final String getCategory() {
        return CATEGORY;
    }
}
