/*
 * Creates an InformersSource from a Context together with startup, clid and location helpers, all
 * of them required to be non-null.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.lamesearch.LocationUtils;
import ru.yandex.searchlib.startup.StartupHelper;

public interface InformersSourceFactory {
    @NonNull
    InformersSource create(
            @NonNull Context context, @NonNull StartupHelper startupHelper,
            @NonNull ClidManager clidManager, @NonNull LocationUtils locationUtils
    );
}
