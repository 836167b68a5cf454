/*
 * Routes clicks on the attached view to GimapIdentifierFragment.onSubmitClick for the fragment
 * captured at creation, regardless of which view was clicked.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    private final GimapIdentifierFragment owner;

    private SubmitClickListener(GimapIdentifierFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GimapIdentifierFragment owner) {
        return new SubmitClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        GimapIdentifierFragment.onSubmitClick(this.owner);
    }
}
