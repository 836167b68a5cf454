/*
 * Asks for alarm permissions in a modal dialog with allow and decline buttons. onCreateDialog
 * inflates the layout and binds it, which sets both fields and hooks up the click methods. Each
 * method reports a fixed code for alarmView through AlarmDialogHelper and dismisses.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;

public class PermissionsDialog extends AlarmBaseDialogFragment {
    @BindView(R.id.allow_button)
    Button allow;

    @BindView(R.id.decline_button)
    Button decline;

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_alarm_permissions, null);
        // The binding wires the click methods, so it must precede showing the dialog.
        ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        // Outside touches cannot close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @OnClick(R.id.allow_button)
    public void onAllowClicked() {
        // Allow sends code 1 and decline sends 2. A null alarmView skips the send but not the
        // dismiss.
        if (alarmView != null) {
            AlarmDialogHelper.sendAlarmAction(alarmView, 1, null);
        }

        dismiss();
    }

    @OnClick(R.id.decline_button)
    public void onDeclineClicked() {
        if (alarmView != null) {
            AlarmDialogHelper.sendAlarmAction(alarmView, 2, null);
        }

        dismiss();
    }
}
