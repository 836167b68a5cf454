/*
 * Shared base for navigation actions: it keeps the action's name and provides launch(), the one
 * path through which subclasses start an intent.
 */
package ru.yandex.searchlib.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.deeplinking.NavigationDeepLinkHandler;
import ru.yandex.searchlib.stat.SearchUiStat;
import ru.yandex.searchlib.util.Log;

abstract class BaseNavigationAction implements NavigationAction {
    @NonNull
    private static final String TAG = "SearchLib:" + BaseNavigationAction.class.getSimpleName();

    /**
     * Used by toString and by subclasses as the action name in stats and deep links.
     */
    @NonNull
    protected final String name;

    protected BaseNavigationAction(@NonNull String name) {
        this.name = name;
    }

    /**
     * An intent that carries a data Uri is passed to NavigationDeepLinkHandler, and its return
     * value becomes the result. An intent without data is started directly and counts as success.
     * ActivityNotFoundException is logged and yields false; any other exception propagates to the
     * caller.
     */
    protected static boolean launch(@NonNull Context context, @NonNull Intent intent) {
        boolean result = false;
        try {
            Uri data = intent.getData();
            if (data != null) {
                SearchUiStat searchUiStat = new SearchUiStat(SearchLibInternalCommon.getMetricaLogger());
                result = new NavigationDeepLinkHandler(searchUiStat).handle(context, data, intent.getExtras());
            } else {
                context.startActivity(intent);
                result = true;
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, String.format("Navigation target for \"%s\" is not found!", intent), e);
        }
        return result;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("NavigationAction{%s}", name);
    }
}
