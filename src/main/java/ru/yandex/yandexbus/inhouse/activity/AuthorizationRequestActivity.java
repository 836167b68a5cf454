/*
 * Asks the user to authorize, logs which button was pressed and finishes with a result for the
 * caller. The OK button starts the authorization activity. Its answer comes back in
 * onActivityResult, which saves credentials on success. There it copies this activity's launch
 * extras into the returned intent when they contain KEY_ROUTE. Session tracking is started in
 * onResume and ended in onPause.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yandex.metrica.YandexMetrica;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;

public class AuthorizationRequestActivity extends Activity {

    /**
     * Set in onCreate and onActivityResult, from this activity's own launch extras; the click handlers use
     * it to choose between the route and welcome event names.
     */
    private Bundle mBundle;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_request);
        ButterKnife.inject(this);
        // Null when the launching intent carried no extras, which the click handlers treat as the
        // welcome flow.
        mBundle = getIntent().getExtras();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 201 saves credentials; any other result skips
        // this block but still finishes below.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            AuthorizationManager.saveCredentials(data);
            mBundle = getIntent().getExtras();
            if (mBundle != null && mBundle.containsKey("KEY_ROUTE")) {
                // Hands the route extras back to whoever launched this activity, so it can
                // continue the route action after authorization.
                data.putExtras(mBundle);
            }
        }
        // Runs for every result, including a cancelled one, so data may be null and the result is
        // still RESULT_OK.
        finishWithResultOk(data);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.okButton)
    void authButton() {
        // The choice depends only on whether any launch extras exist, not on KEY_ROUTE being among
        // them.
        EventLogger.logEvent(mBundle != null
                ? "route.authorize"
                : "welcome.authorize", null);
        AuthorizationManager.startAuthActivity(this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnCancel)
    void closeButton() {
        // With launch extras the cancel is logged and RESULT_OK is set; without them the activity
        // closes with no result set.
        if (mBundle != null) {
            EventLogger.logEvent("route.close-add-bookmark-alert", null);
            finishWithResultOk(null);
        }
        finish();
    }

    private void finishWithResultOk(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrica.onResumeActivity(this);
        EventLogger.onStartSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YandexMetrica.onPauseActivity(this);
        EventLogger.onEndSession(this);
    }
}
