/*
 * Launches the registration activity with the config carried in the intent. The caller receives
 * the result in onActivityResult under REQUEST_REGISTRATION.
 */
package com.yandex.auth.reg;

import android.app.Activity;
import android.content.Intent;

import com.yandex.auth.AmConfig;
import com.yandex.auth.ConfigBuilder;

/**
 * Opens the registration screen for the login screen, which gets the new account back under
 * request code 2.
 */
public class RegistrationController {
    /**
     * The request code the result comes back with. It must not clash with other request codes of
     * the calling activity.
     */
    public static final int REQUEST_REGISTRATION = 2;

    public final AmConfig config;

    public RegistrationController(AmConfig config) {
        this.config = config;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, RegistrationFragmentsActivity.class);
        // The config rides in the intent, so the registration activity works with the same
        // settings.
        ConfigBuilder.putToIntent(config, intent);
        activity.startActivityForResult(intent, REQUEST_REGISTRATION);
    }
}
