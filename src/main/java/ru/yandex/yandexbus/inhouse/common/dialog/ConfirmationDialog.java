/*
 * Wraps a two-button confirmation dialog in an Rx Completable. Subscribing shows the dialog, the
 * positive button completes the stream, and the negative button fails it with AbortException. One
 * InfoDialog.Builder is created in the constructor and shared, so each subscription reconfigures
 * it before creating a new dialog. Unsubscribing dismisses the dialog.
 */
package ru.yandex.yandexbus.inhouse.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import ru.yandex.yandexbus.inhouse.common.error.AbortException;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;

import rx.Completable;
import rx.CompletableEmitter;

public class ConfirmationDialog {

    private final int titleResId;
    private final int positiveButtonResId;
    private final int negativeButtonResId;
    private final InfoDialog.Builder builder;

    public ConfirmationDialog(Context context, int titleResId, int positiveButtonResId, int negativeButtonResId) {
        this.titleResId = titleResId;
        this.positiveButtonResId = positiveButtonResId;
        this.negativeButtonResId = negativeButtonResId;
        builder = new InfoDialog.Builder(context);
    }

    public final Completable show() {
        // Nothing is shown until subscription, and each subscription opens its own dialog.
        return Completable.fromEmitter(emitter -> showDialog(emitter));
    }

    private void showDialog(CompletableEmitter emitter) {
        InfoDialog.Builder dialogBuilder = builder
                .setMessage(titleResId)
                .setPositiveButton(positiveButtonResId, (dialog, which) -> onPositiveClick(emitter, dialog, which))
                .setNegativeButton(negativeButtonResId, (dialog, which) -> onNegativeClick(emitter, dialog, which));
        dialogBuilder.negativeAllCaps = true;

        Dialog dialog = dialogBuilder
                .create();

        // Cancellation is registered before show, so disposing the subscription once the dialog
        // exists dismisses it.
        emitter.setCancellation(dialog::dismiss);
        dialog.show();
    }

    private static void onPositiveClick(CompletableEmitter emitter, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before the signal, so subscribers run with it already gone.
        emitter.onCompleted();
    }

    private static void onNegativeClick(CompletableEmitter emitter, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Declining is reported as an error, so work chained after show() is skipped unless
        // AbortException is handled.
        emitter.onError(new AbortException("Confirmation dialog cancelled"));
    }
}
