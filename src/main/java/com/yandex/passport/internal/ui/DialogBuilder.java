/*
 * Appcompat AlertDialog.Builder with no added behavior. Dialogs follow the context's theme.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The sign-in screens' dialogs: an AlertDialog builder.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
