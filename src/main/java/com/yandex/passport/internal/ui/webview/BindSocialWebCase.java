/*
 * Passes every constructor argument straight to SocialBrokerWebCase and overrides nothing, so the
 * start URL and page handling are the broker case's, under a class of its own.
 */
package com.yandex.passport.internal.ui.webview;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.auth.AccountRepository;

import java.util.Locale;

/**
 * The binding of a social profile to the account in the web view: the social broker's flow for the bundle's "social-provider".
 */
final class BindSocialWebCase extends SocialBrokerWebCase {
    BindSocialWebCase(Environment environment, AccountRepository authComponent, Locale locale, Bundle bundle, Context context) {
        super(environment, authComponent, locale, bundle, context);
    }
}
