/*
 * Base dialog fragment that builds a title-less Dialog with a transparent background around a
 * content view supplied by the subclass, and binds that view's fields with ButterKnife. Subclasses
 * call onClose with a DialogAction to dismiss and report the result to the callback listener. A
 * separate dismiss listener is told about every dismissal through onDismiss. The dialog is
 * dismissed whenever the fragment pauses.
 */
package ru.yandex.yandexbus.inhouse.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.dialog.event.IDialogCallbackListener;
import ru.yandex.yandexbus.inhouse.dialog.event.IDialogOnDismissListener;

public class AbstractDialogFragment<T> extends DialogFragment {

    protected Dialog dialog;
    protected IDialogCallbackListener<T> callbackListener; //callback для передачи результата
    protected IDialogOnDismissListener dismissListener; //callback при закрытии диалога


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        dialog.setContentView(getContentView());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Binds against the decor view only after the content is set, so the subclass's views
        // already exist.
        ButterKnife.inject(this, dialog.getWindow().getDecorView());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dismisses first, then passes the result to the callback listener if one is set.
     */
    protected void onClose(DialogAction result) {
        dismiss();
        if (callbackListener != null) {                                                                            
            callbackListener.onDialogClose(result);
        }
    }

    /**
     * Stores the listener that onClose reports results to.
     */
    public void setOnCancelListener(IDialogCallbackListener<T> callbackListener) {
        this.callbackListener = callbackListener;
    }

    public void setOnDismissListener(IDialogOnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onPause() {
        // Closing here means a dialog does not survive a pause, so reopening it is up to the
        // caller.
        this.dismiss();
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Subclasses override this to supply the dialog's layout; this base returns null.
     */
    protected View getContentView() {
        return null;
    }
}
