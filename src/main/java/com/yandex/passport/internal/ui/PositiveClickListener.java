/*
 * Click handler for the positive button of a dialog built by PassportAlertDialog. It reads the
 * builder's positiveListener when clicked, not when created, so a later change to the listener is
 * honoured.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

final class PositiveClickListener implements View.OnClickListener {
  private final PassportAlertDialog dialogBuilder;
  private final AppCompatDialog dialog;

  private PositiveClickListener(PassportAlertDialog dialogBuilder, AppCompatDialog dialog) {
    this.dialogBuilder = dialogBuilder;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PassportAlertDialog dialogBuilder, AppCompatDialog dialog) {
    return new PositiveClickListener(dialogBuilder, dialog);
  }

  @Override
  public final void onClick(View view) {
    final PassportAlertDialog dialogBuilder = this.dialogBuilder;
    final AppCompatDialog dialog = this.dialog;
    // Without a listener, the click only dismisses the dialog.
    if (dialogBuilder.positiveListener != null) {
      // The listener is called before the dialog is dismissed
      dialogBuilder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
    // Dismissal runs with or without a listener; an exception from the listener skips it and
    // leaves the dialog showing.
    dialog.dismiss();
  }
}
