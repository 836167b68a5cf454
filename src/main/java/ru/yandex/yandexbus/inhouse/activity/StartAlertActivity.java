/*
 * Displays a one-off alert message at startup, taken from saved settings or else a built-in text,
 * and closes on OK. The views must be injected before showAlertMessage runs, which is why onCreate
 * injects first. Resume and pause bracket a metrics and event-logging session.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.utils.util.SettingsManager;

public class StartAlertActivity extends Activity {

    @InjectView(R.id.alertMessageTextView)
    TextView alertMessageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_alert);
        ButterKnife.inject(this);

        showAlertMessage();
    }

    @OnClick(R.id.okButton)
    @SuppressWarnings("unused")
    void okButton() {
        finish();
    }

    private void showAlertMessage() {
        final String alertMessage = SettingsManager.getFirstLaunchAlert(this);
        // A null stored alert falls back to the alert_route string resource; an empty stored
        // string is shown as is.
        alertMessageTextView.setText(alertMessage != null
                ? alertMessage : getString(R.string.alert_route));
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        // Paired with the end-session calls in onPause so each visible period is logged as one
        // session.
        EventLogger.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        EventLogger.onEndSession(this);
    }
}
