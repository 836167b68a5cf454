/*
 * Forwards a click on any view it is attached to into GimapServerPrefsFragment.onBackClick for the
 * fragment captured at creation; the clicked view itself is ignored.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final GimapServerPrefsFragment owner;

    private BackClickListener(GimapServerPrefsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GimapServerPrefsFragment owner) {
        return new BackClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        GimapServerPrefsFragment.onBackClick(this.owner);
    }
}
