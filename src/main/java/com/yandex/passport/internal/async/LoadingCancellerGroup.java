/*
 * Changes add so that it cancels and clears everything held before adding the new one.
 */
package com.yandex.passport.internal.async;

/**
 * The cancellers of the work that a screen shows as loading; a new one cancels the ones before it,
 * so only the latest load stays running.
 */
public class LoadingCancellerGroup extends CancellerGroup {

    @Override
    public void add(Canceller canceller) {
        // Cancelling first leaves the group holding at most the newest canceller after each add.
        cancel();
        super.add(canceller);
    }
}
