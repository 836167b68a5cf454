/*
 * Supplies the clid types the manager keeps; initialize is called once per manager, after its own
 * clids are read, with the manager as both arguments.
 */
package ru.yandex.common.clid;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Decides which clid types the {@link ClidManager} of this application handles.
 */
public interface ClidManagerBehavior {

    void initialize(@NonNull Context context,
                    @NonNull ClidManager manager,
                    @NonNull ClidProvider callback) throws InterruptedException;

    @NonNull
    Set<String> getClids();
}
