/*
 * Warns about going underground in a modal dialog with three choices: continue, continue without
 * alarm, and cancel. onCreateDialog inflates the layout and binds it to the three fields and
 * handlers. Each handler sends its own code for alarmView to AlarmDialogHelper and then dismisses.
 * The codes do not follow button order.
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

public class UndergroundWarningDialogFragment extends AlarmBaseDialogFragment {
    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(R.id.continue_without_alarm_button)
    Button continueWithoutAlarmButton;

    @BindView(R.id.cancel_button)
    Button cancelButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_alarm_warning_undeground, null);
        // The three button fields and their click methods are live only after this call.
        ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        // The dialog ignores outside touches, so the user must choose a button.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @OnClick(R.id.continue_button)
    public void onContinueButtonClicked() {
        if (alarmView != null) {
            // Continue sends code 2, not 1. A null alarmView skips the send, and the dialog still
            // closes.
            AlarmDialogHelper.sendAlarmAction(alarmView, 2, null);
        }

        dismiss();
    }

    @OnClick(R.id.continue_without_alarm_button)
    public void onContinueWithoutAlarmClicked() {
        if (alarmView != null) {
            // Continue without alarm sends code 1.
            AlarmDialogHelper.sendAlarmAction(alarmView, 1, null);
        }

        dismiss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButton() {
        if (alarmView != null) {
            // Cancel sends code 3, the only handler in this dialog that uses it.
            AlarmDialogHelper.sendAlarmAction(alarmView, 3, null);
        }

        dismiss();
    }
}
