/*
 * Shows a modal bad-connection dialog with restart and continue buttons. onCreateDialog inflates
 * the layout and binds the two button fields and their click handlers. Each handler hands a fixed
 * action code for alarmView to AlarmDialogHelper, then closes the dialog.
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

public class BadConnectionDialogFragment extends AlarmBaseDialogFragment {
    @BindView(R.id.restart_button)
    Button restartAlarmButton;

    @BindView(R.id.continue_button)
    Button continueButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_alarm_bad_connection, null);
        // After this call restartAlarmButton and continueButton are set, and clicks reach the
        // methods below.
        ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        // Only a tap on one of the buttons, not a touch outside, ends the dialog here.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @OnClick(R.id.restart_button)
    public void onRestartAlarmClicked() {
        // Restart sends code 1 and continue sends code 2. Without an alarmView nothing is sent,
        // but the dialog still closes.
        if (alarmView != null) {
            AlarmDialogHelper.sendAlarmAction(alarmView, 1, null);
        }
        dismiss();
    }

    @OnClick(R.id.continue_button)
    public void onContinueAlarmClicked() {
        if (alarmView != null) {
            AlarmDialogHelper.sendAlarmAction(alarmView, 2, null);
        }
        dismiss();
    }
}
