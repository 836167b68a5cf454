/*
 * Static helper that adds a step opening a link in the search application to a caller's launch
 * strategy; it holds no state.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;

public final class SearchappLaunchStrategyHelper {

    private SearchappLaunchStrategyHelper() {
    }

    /**
     * Makes the search application, when it is there, the first try of the strategy.
     */
    public static void addOpenSearchappStep(@NonNull final LaunchStrategy strategy,
                                            @Nullable final Uri uri,
                                            @NonNull final AppEntryPoint entryPoint,
                                            @Nullable final String overrideClid) {
        // A null link adds no step, so the strategy keeps only the steps it already had and
        // callers need no null check of their own.
        if (uri != null) {
            strategy.addStep(new LaunchStrategies.OpenSearchappUriLaunchStep(uri, entryPoint, overrideClid));
        }
    }
}
