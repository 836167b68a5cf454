/*
 * LiveData observer that casts each emitted value to GimapIdentifierFragment.State and passes it
 * to onStateChanged for the captured fragment; a value of any other type throws
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.lifecycle.Observer;

final class StateObserver implements Observer {

    private final GimapIdentifierFragment owner;

    private StateObserver(GimapIdentifierFragment owner) {
        this.owner = owner;
    }

    public static Observer create(GimapIdentifierFragment owner) {
        return new StateObserver(owner);
    }

    @Override
    public final void onChanged(Object state) {
        GimapIdentifierFragment.onStateChanged(this.owner, (GimapIdentifierFragment.State) state);
    }
}
