/*
 * Modal dialog that shows a hotspot's name with a single OK button. Pressing OK delivers result
 * code 1 for the stored request index, then dismisses the dialog.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class ExitDialogFragment extends ResultDialogFragment {
    Hotspot hotspot;
    /**
     * Request code filled from the arguments; when it is null, OK only dismisses the dialog.
     */
    Integer index;
    @BindView(R.id.hotspot_name)
    TextView hotspotName;
    @BindView(R.id.ok_button)
    Button okButton;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_alarm_need_to_exit, null);
        ButterKnife.bind(this, view);
        // hotspot must be set before the dialog is created, as injectArguments does; if hotspot is
        // null, this line throws.
        this.hotspotName.setText(this.hotspot.name);
        AlertDialog build = new AlertDialog.Builder(getContext()).setView(view).create();
        // Touches outside the dialog do not cancel it, so it stays up until OK or back closes it.
        build.setCanceledOnTouchOutside(false);
        return build;
    }

    @OnClick({R.id.ok_button})
    public void onOkButtonClicked() {
        if (this.index != null) {
            this.requestDispatcher.deliverResult(this.index.intValue(), 1, (Object) null);
        }
        dismiss();
    }
}
