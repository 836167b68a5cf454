/*
 * Shows a sign-in prompt. The auth button starts the external sign-in flow, and when it comes back
 * with an OK result and request code 201, the credentials are saved. Any extras the activity was
 * started with are then copied into the returned intent if they include "KEY_ROUTE". Every exit,
 * including close and a cancelled sign-in, finishes with RESULT_OK, so callers must check the
 * returned data rather than the result code.
 */
package ru.yandex.yandexbus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class AuthorizationRequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_request);
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 201) {
            AuthorizationManager.saveCredentials(data);
            Bundle bundle = getIntent().getExtras();
            // The whole incoming bundle is copied, not just KEY_ROUTE, so the caller can pick up
            // where it left off.
            if (bundle != null && bundle.containsKey("KEY_ROUTE")) {
                data.putExtras(bundle);
            }
        }
        finishWithResultOk(data);
    }

    @OnClick(R.id.authButton)
    void authButton() {
        AuthorizationManager.startAuthActivity(this);
    }

    @OnClick(R.id.closeButton)
    void closeButton() {
        // Returns RESULT_OK with null data; callers tell this apart from a successful sign-in by
        // the missing data.
        finishWithResultOk(null);
    }

    private void finishWithResultOk(Intent data) {
        setResult(RESULT_OK, data);
        finish();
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
