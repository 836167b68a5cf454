/*
 * Click listener that calls IdentifierFragment.access$3200 with the fragment it was created for on
 * every click. The clicked view is ignored.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final IdentifierFragment fragment;

    private BackClickListener(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(IdentifierFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        IdentifierFragment.access$3200(fragment);
    }
}
