/*
 * Sends clicks on the attached view to GimapServerPrefsFragment.onContinueClick for the captured
 * fragment; the view argument is not used, so one instance can serve several views.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {

    private final GimapServerPrefsFragment owner;

    private ContinueClickListener(GimapServerPrefsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GimapServerPrefsFragment owner) {
        return new ContinueClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        GimapServerPrefsFragment.onContinueClick(this.owner);
    }
}
