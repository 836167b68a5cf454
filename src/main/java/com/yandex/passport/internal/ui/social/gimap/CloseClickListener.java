/*
 * Closes the GimapServerPrefsFragment captured at creation whenever the attached view is clicked,
 * regardless of which view it was.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final GimapServerPrefsFragment owner;

    private CloseClickListener(GimapServerPrefsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(GimapServerPrefsFragment owner) {
        return new CloseClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        owner.close();
    }
}
