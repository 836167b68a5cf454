/*
 * Notifies the owning BackgroundScreen of each system UI visibility change through a static
 * BackgroundScreen method.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final BackgroundScreen owner;

    private SystemUiVisibilityListener(BackgroundScreen owner) {
        this.owner = owner;
    }

    public static View.OnSystemUiVisibilityChangeListener create(BackgroundScreen owner) {
        return new SystemUiVisibilityListener(owner);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // The new visibility flags are dropped; only the fact that a change happened reaches the
        // screen.
        BackgroundScreen.access$2200(owner);
    }
}
