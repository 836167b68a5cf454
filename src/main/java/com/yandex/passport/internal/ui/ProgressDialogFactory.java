/*
 * Builds a loading dialog that uses the same theme-resolved passportWarningDialogStyle as
 * PassportAlertDialog, with the passport progress layout as its content.
 */
package com.yandex.passport.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

import com.yandex.passport.R;

/**
 * Фабрика диалоговых окон "Загрузка...".
 */

public final class ProgressDialogFactory {

    /**
     * Each call creates a new dialog and returns it unshown, with cancel behaviour left at the
     * dialog's defaults; showing and dismissing are up to the caller.
     */
    public static Dialog createProgressDialog(Context context) {

        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.passportWarningDialogStyle, value, true);
        int dialogStyle = value.resourceId;

        AppCompatDialog progressDialog = new AppCompatDialog(context, dialogStyle);
        progressDialog.setContentView(R.layout.passport_progress_dialog);
        return progressDialog;
    }
}
