/*
 * Click listener that calls IdentifierFragment.access$2800 with the bound fragment on every click.
 * The clicked view is not passed on.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final IdentifierFragment fragment;

    private NextClickListener(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(IdentifierFragment fragment) {
        return new NextClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        IdentifierFragment.access$2800(fragment);
    }
}
