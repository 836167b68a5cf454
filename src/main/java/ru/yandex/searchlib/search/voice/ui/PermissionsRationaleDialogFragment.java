/*
 * Shows a rationale dialog explaining why permissions are needed and reports the user's choice to
 * the hosting activity through Listener. newInstance packs the message resource ids and a settings
 * flag into the fragment arguments, and onCreateDialog reads them back, joins the strings and
 * picks the buttons. The host activity must implement Listener, which onActivityCreated checks
 * before any button handler casts to it.
 */
package ru.yandex.searchlib.search.voice.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import ru.yandex.searchlib.search.ui.R;
import ru.yandex.searchlib.util.ArrayUtils;

public class PermissionsRationaleDialogFragment extends DialogFragment {
    /**
     * Each outcome maps to one callback: the settings button calls openSettings, the OK button
     * calls proceedWithoutSettings, and the cancel button reaches cancelRationale through
     * onCancel.
     */
    interface Listener {
        void openSettings();

        void proceedWithoutSettings();

        void cancelRationale();
    }

    /**
     * Values go into the arguments Bundle so the framework can rebuild the fragment with them; the
     * keys must match those read in onCreateDialog.
     */
    public static PermissionsRationaleDialogFragment newInstance(int[] msgResources, boolean withSettingsButton) {
        Bundle args = new Bundle();
        args.putBoolean("show_settings", withSettingsButton);
        args.putIntArray("rationale_messages", msgResources);

        PermissionsRationaleDialogFragment fragment = new PermissionsRationaleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Failing here keeps the later casts of getActivity() to Listener from throwing
        // ClassCastException when a button is pressed.
        if (!(getActivity() instanceof Listener)) {
            throw new IllegalStateException("Activity must implement " + Listener.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int[] resources = getArguments().getIntArray("rationale_messages");
        // An array that ArrayUtils.isEmpty rejects is refused here, so buildMessage always has ids
        // to join.
        if (ArrayUtils.isEmpty(resources)) {
            throw new IllegalArgumentException("Parameter must not be null: rationale_messages");
        }

        final boolean showSettings = getArguments().getBoolean("show_settings", false);
        final String msg = buildMessage(resources);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
            .setMessage(msg)
            .setCancelable(false);

        if (showSettings) {
            // With settings enabled the dialog offers two buttons, settings and cancel; otherwise
            // it offers a single OK button.
            builder.setPositiveButton(R.string.searchlib_settings_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((Listener) getActivity()).openSettings();
                }
            }).setNegativeButton(R.string.voice_search_dialog_cancel_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel() rather than dismiss() makes the framework call onCancel, which is
                    // the only route to cancelRationale.
                    dialog.cancel();
                }
            });
        } else {
            builder.setPositiveButton(R.string.searchlib_splashscreen_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((Listener) getActivity()).proceedWithoutSettings();
                }
            });
        }

        final AlertDialog dialog = builder.create();
        // Outside taps are ignored, so the user must pick a button.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Joins the strings with newlines but adds none after the last one, then trims the result. For
     * example, ids for "A" and "B" give "A\nB".
     */
    private String buildMessage(int[] resources) {
        final StringBuilder msg = new StringBuilder();

        for (int i = 0; i < resources.length; i++) {
            msg.append(getResources().getString(resources[i]));
            if (i < resources.length - 1) {
                msg.append('\n');
            }
        }

        return msg.toString().trim();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Any cancel of the dialog, including the cancel button, tells the activity to give up.
        super.onCancel(dialog);
        ((Listener) getActivity()).cancelRationale();
    }
}
