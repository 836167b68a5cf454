/*
 * Carries the context for reading the old local preference files.
 */
package ru.yandex.searchlib.compat;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The context in which the earlier versions' own preference files are read when the local
 * preferences are migrated.
 */
public class LocalPreferencesMigration {
    @NonNull
    public final Context context;

    public LocalPreferencesMigration(@NonNull final Context context) {
        // Prefers the application context, which lives as long as the process, so holding it keeps
        // no activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
