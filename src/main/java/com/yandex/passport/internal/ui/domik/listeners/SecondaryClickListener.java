/*
 * Turns any click into a call to the static DomikFormFragment.callProceed with the form fragment
 * captured by create; the clicked view is ignored.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
    private final DomikFormFragment target;

    private SecondaryClickListener(DomikFormFragment target) {
        this.target = target;
    }

    public static View.OnClickListener create(DomikFormFragment target) {
        return new SecondaryClickListener(target);
    }

    @Override
    public final void onClick(View view) {
        DomikFormFragment.callProceed(target);
    }
}
