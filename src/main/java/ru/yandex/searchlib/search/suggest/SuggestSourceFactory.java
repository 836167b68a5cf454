/*
 * Creates the SuggestSource from the app context, the startup helper and the ClidManager; this is
 * the contract that GetSuggestTask's URL building depends on.
 */
package ru.yandex.searchlib.search.suggest;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.startup.StartupHelper;

public interface SuggestSourceFactory {

    @NonNull
    SuggestSource createSource(@NonNull Context context, @NonNull StartupHelper startupHelper,
                               @NonNull ClidManager clidManager);

}
