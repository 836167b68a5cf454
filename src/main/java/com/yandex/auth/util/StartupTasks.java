/*
 * Runs one step for the given context, delegated to AuthenticationService.ensureComponentEnabled.
 */
package com.yandex.auth.util;

import android.content.Context;

import com.yandex.auth.AuthenticationService;

/**
 * What the account manager does once at start: the system must be able to reach its
 * authenticator.
 */
public class StartupTasks {
    public static void run(Context context) {
        AuthenticationService.ensureComponentEnabled(context);
    }
}
