/*
 * Turns a click on any view into a call to the captured DomikFragment's onActionClick; the clicked
 * view itself is ignored.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

final class ActionClickListener2 implements View.OnClickListener {
    private final DomikFragment model;

    private ActionClickListener2(DomikFragment model) {
        this.model = model;
    }

    public static View.OnClickListener create(DomikFragment model) {
        return new ActionClickListener2(model);
    }

    @Override
    public final void onClick(View view) {
        model.onActionClick();
    }
}
