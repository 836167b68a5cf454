/*
 * Routes clicks on the attached view to GimapIdentifierFragment.onRetryClick for the captured
 * fragment; the clicked view is ignored, and new instances come from create.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final GimapIdentifierFragment owner;

    private RetryClickListener(GimapIdentifierFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GimapIdentifierFragment owner) {
        return new RetryClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        GimapIdentifierFragment.onRetryClick(this.owner);
    }
}
