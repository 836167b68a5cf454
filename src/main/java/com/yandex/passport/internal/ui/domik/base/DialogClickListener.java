/*
 * Dialog button handler that closes the Domik activity through
 * DomikBaseFragment.closeActivityOnFatalError.
 */
package com.yandex.passport.internal.ui.domik.base;

import android.content.DialogInterface;

import com.yandex.passport.internal.ui.domik.DomikActivity;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private final DomikActivity activity;

    private DialogClickListener(DomikActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(DomikActivity activity) {
        return new DialogClickListener(activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DomikBaseFragment.closeActivityOnFatalError(this.activity);
    }
}
