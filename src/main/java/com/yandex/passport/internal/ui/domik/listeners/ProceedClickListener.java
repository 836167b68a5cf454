/*
 * Forwards a click on any view to the static DomikFragment.reportAndSubmitCode with the fragment
 * captured at creation; the view is not used.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

final class ProceedClickListener implements View.OnClickListener {
    private final DomikFragment model;

    private ProceedClickListener(DomikFragment model) {
        this.model = model;
    }

    public static View.OnClickListener create(DomikFragment model) {
        return new ProceedClickListener(model);
    }

    @Override
    public final void onClick(View view) {
        DomikFragment.reportAndSubmitCode(model);
    }
}
