/*
 * A pass-through subclass of SocialBrokerWebCase: the constructor hands over every argument and
 * nothing is overridden, so all the behaviour is the broker case's.
 */
package com.yandex.passport.internal.ui.webview;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.auth.AccountRepository;

import java.util.Locale;

/**
 * The social sign-in in the web view: the social broker's flow for the bundle's "social-provider".
 */
final class SocialAuthWebCase extends SocialBrokerWebCase {
    SocialAuthWebCase(Environment environment, AccountRepository authComponent, Locale locale, Bundle bundle, Context context) {
        super(environment, authComponent, locale, bundle, context);
    }
}
