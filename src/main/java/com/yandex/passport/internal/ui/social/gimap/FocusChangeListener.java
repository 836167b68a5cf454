/*
 * On any focus change of the view it is attached to, gained or lost, calls
 * GimapServerPrefsFragment.onFocusChanged with the view group captured at creation rather than
 * with the view that changed.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.view.ViewGroup;

final class FocusChangeListener implements View.OnFocusChangeListener {

    private final ViewGroup viewGroup;

    private FocusChangeListener(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public static View.OnFocusChangeListener create(ViewGroup viewGroup) {
        return new FocusChangeListener(viewGroup);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GimapServerPrefsFragment.onFocusChanged(this.viewGroup);
    }
}
