/*
 * Shows a one-button alert screen. The message is the region's first-launch alert from
 * SettingsManager or, when none is stored, a fixed route alert; the OK button closes the screen.
 * Metrica sessions are opened and closed with resume and pause.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

/**
 * Activity for alert message displaying.
 */
public class StartAlertActivity extends Activity{

    @InjectView(R.id.alertMessageTextView)
    TextView alertMessageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_alert);
        // Must run before showAlertMessage, which writes to the injected text view.
        ButterKnife.inject(this);

        showAlertMessage();
    }

    @OnClick(R.id.okButton)
    void okButton() {
        finish();
    }

    /**
     * The region's first-launch alert, or R.string.alert_route when none is stored.
     */
    private void showAlertMessage() {
        String message = SettingsManager.getFirstLaunchAlert(this);
        if (message == null) {
            message = getString(R.string.alert_route);
        }
        alertMessageTextView.setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();

        YandexMetrica.onResumeActivity(this);
        LoggingMetricaWrapper.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        YandexMetrica.onPauseActivity(this);
        LoggingMetricaWrapper.onEndSession(this);
    }
}
