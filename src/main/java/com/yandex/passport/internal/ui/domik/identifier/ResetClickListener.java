/*
 * Click listener that calls IdentifierFragment.access$3000 with the fragment it was created for on
 * every click. The clicked view itself is ignored.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    private final IdentifierFragment fragment;

    private ResetClickListener(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(IdentifierFragment fragment) {
        return new ResetClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        IdentifierFragment.access$3000(fragment);
    }
}
