/*
 * Runnable that calls IdentifierFragment.access$2700 with the fragment it was created for each
 * time it runs. It keeps no other state.
 */
package com.yandex.passport.internal.ui.domik.identifier;

final class RetryRunnable implements Runnable {
    private final IdentifierFragment fragment;

    private RetryRunnable(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(IdentifierFragment fragment) {
        return new RetryRunnable(fragment);
    }

    @Override
    public final void run() {
        IdentifierFragment.access$2700(fragment);
    }
}
