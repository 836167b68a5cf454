/*
 * Click listener that, unlike the back, next and reset listeners, passes the clicked view along,
 * so IdentifierFragment.access$2900 receives both the fragment and the view.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

final class ViewActionClickListener implements View.OnClickListener {
    private final IdentifierFragment fragment;

    private ViewActionClickListener(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(IdentifierFragment fragment) {
        return new ViewActionClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        IdentifierFragment.access$2900(fragment, v);
    }
}
