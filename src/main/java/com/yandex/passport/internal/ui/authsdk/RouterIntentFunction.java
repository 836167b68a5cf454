/*
 * Held by the ActivityLauncher that chooseAccount creates. Given a Context, it builds the router
 * intent for the captured login properties, which fix the uid, hint and account-choice options. It
 * runs when launchActivity asks the launcher for its intent.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.tasks.ThrowingFunction;

final class RouterIntentFunction implements ThrowingFunction {

    private final DomikSession loginProperties;

    private RouterIntentFunction(DomikSession loginProperties) {
        this.loginProperties = loginProperties;
    }

    public static ThrowingFunction create(DomikSession loginProperties) {
        return new RouterIntentFunction(loginProperties);
    }

    @Override
    public final Object apply(Object context) throws Exception {
        return AuthSdkPresenter.createRouterIntent(this.loginProperties, (Context) context);
    }
}
