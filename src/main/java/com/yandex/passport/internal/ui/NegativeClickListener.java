/*
 * Click handler for the negative button of a dialog built by PassportAlertDialog. It reads the
 * builder's negativeListener at click time, so a listener set after create() still applies.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

final class NegativeClickListener implements View.OnClickListener {
  private final PassportAlertDialog dialogBuilder;
  private final AppCompatDialog dialog;

  private NegativeClickListener(PassportAlertDialog dialogBuilder, AppCompatDialog dialog) {
    this.dialogBuilder = dialogBuilder;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PassportAlertDialog dialogBuilder, AppCompatDialog dialog) {
    return new NegativeClickListener(dialogBuilder, dialog);
  }

  @Override
  public final void onClick(View view) {
    final PassportAlertDialog dialogBuilder = this.dialogBuilder;
    final AppCompatDialog dialog = this.dialog;
    // Without a listener, the click only dismisses the dialog.
    if (dialogBuilder.negativeListener != null) {
      // The listener is called before the dialog is dismissed
      dialogBuilder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
    // Dismissal happens whether or not a listener exists; if the listener throws, this line is not
    // reached and the dialog stays open.
    dialog.dismiss();
  }
}
