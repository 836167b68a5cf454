/*
 * Behavior that needs no setup. initialize does nothing, and getClids returns one static set built
 * once from the values of ClidManager.CLIDS, with duplicate values collapsed. Every caller gets
 * that same HashSet instance.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class ClidManagerBehaviorImpl implements ClidManagerBehavior {

    private static final Set<String> clids = new HashSet<>(ClidManager.CLIDS.values());


    @Override
    public void initialize(@NonNull final Context context,
                           @NonNull final ClidManager manager,
                           @NonNull final ClidProvider callback)
            throws InterruptedException {
        // nop
    }

    @NonNull
    @Override
    public Set<String> getClids() {
        return clids;
    }

}
