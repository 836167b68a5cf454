/*
 * Deletes a shared-preferences XML file straight from disk, finding it by a path relative to the
 * app's files directory instead of going through the preferences API. Errors while building the
 * path, and a failed delete, are logged through the common exception logger and never thrown.
 */
package ru.yandex.searchlib.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import ru.yandex.searchlib.SearchLibInternalCommon;

public final class PrefsHacks {

    /**
     * Deletes the file of the named shared preferences, if it exists.
     */
    public static void deleteSharedPreferences(@NonNull Context context, @NonNull String name) {
        // A null file means the path could not be built, and that error has already been logged.
        File f = getSharedPrefsFile(context, name);
        if (f != null && f.exists()) {
            if (!f.delete()) {
                SearchLibInternalCommon.logException(new IOException("Failed to delete shared prefs file " + name));
            }
        }
    }

    @Nullable
    private static File getSharedPrefsFile(@NonNull Context context, @NonNull String name) {
        try {
            // The shared_prefs directory is taken to sit beside the files directory, so for name
            // "settings" this resolves to <filesDir>/../shared_prefs/settings.xml.
            return new File(context.getFilesDir(), "../shared_prefs/" + name + ".xml");
        } catch (Throwable e) {
            SearchLibInternalCommon.logException(e);
            return null;
        }
    }
}
