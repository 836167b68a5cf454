/*
 * Runnable that keeps a fragment so that running it calls DomikBaseFragment.scrollToError on that
 * fragment; it holds no other state.
 */
package com.yandex.passport.internal.ui.domik.base;

final class UpdateRunnable implements Runnable {
    private final DomikBaseFragment fragment;

    private UpdateRunnable(DomikBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(DomikBaseFragment fragment) {
        return new UpdateRunnable(fragment);
    }

    @Override
    public final void run() {
        DomikBaseFragment.scrollToError(this.fragment);
    }
}
