/*
 * Shows the alarm tutorial as a modal dialog with enable and disable buttons. onCreateDialog
 * inflates the layout and binds it, which fills both button fields and routes their clicks to the
 * handlers. Each handler passes a fixed action code to AlarmDialogHelper for alarmView and then
 * dismisses.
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

public class AlarmTutorialDialogFragment extends AlarmBaseDialogFragment {
    @BindView(R.id.alarm_on_button)
    Button alarmEnableButton;

    @BindView(R.id.alarm_off_button)
    Button alarmDisableButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_alarm_tutorial, null);
        // Binding has to happen before the dialog is shown, because the click handlers are
        // attached here.
        ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        // Only outside touches are disabled. This does not by itself change how the back key
        // behaves.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @OnClick(R.id.alarm_on_button)
    public void onEnableAlarmClicked() {
        // When alarmView is null the action is skipped, but the dialog is still dismissed.
        if (alarmView != null) {
            // Enable sends code 1 and disable sends code 2, each with a null extra argument.
            AlarmDialogHelper.sendAlarmAction(alarmView, 1, null);
        }

        dismiss();
    }

    @OnClick(R.id.alarm_off_button)
    public void onDisableAlarmClicked() {
        if (alarmView != null) {
            AlarmDialogHelper.sendAlarmAction(alarmView, 2, null);
        }

        dismiss();
    }
}
