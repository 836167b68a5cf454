/*
 * Dismisses a dialog when the system Back key is pressed but leaves the event unconsumed; one
 * stateless shared instance serves every dialog, which lets LogoClickListener's non-cancelable
 * dialog still be closed with Back.
 */
package com.yandex.passport.internal.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {

    private static final BackKeyListener INSTANCE = new BackKeyListener();

    private BackKeyListener() {}

    public static android.content.DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Handle System Back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Don't consume the Back key event
        return false;
    }
}
