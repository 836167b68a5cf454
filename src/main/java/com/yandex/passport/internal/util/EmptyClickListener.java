/*
 * Stateless shared button handler that does nothing; AlertDialog still dismisses the dialog after
 * a button click, so it acts as a plain close button.
 */
package com.yandex.passport.internal.util;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

    private static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {}

    public static android.content.DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do here
    }

}
