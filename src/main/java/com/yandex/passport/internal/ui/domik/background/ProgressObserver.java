/*
 * Passes each integer progress value observed from a LiveData to the owning screen's
 * onProgressChanged.
 */
package com.yandex.passport.internal.ui.domik.background;

import androidx.lifecycle.Observer;

final class ProgressObserver implements Observer {
    private final BackgroundScreen owner;

    private ProgressObserver(BackgroundScreen owner) {
        this.owner = owner;
    }

    public static Observer create(BackgroundScreen owner) {
        return new ProgressObserver(owner);
    }

    @Override
    public final void onChanged(Object value) {
        // Unboxing means a null value throws NullPointerException, and a non-Integer value throws
        // ClassCastException.
        owner.onProgressChanged(((Integer) value).intValue());
    }
}
