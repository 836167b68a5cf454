/*
 * Points the sign-in case at the restoration page instead of auth, and adds the calling package
 * and the login to the query. The close-URL handling comes unchanged from LoginWebCase.
 */
package com.yandex.passport.internal.ui.webview;

import android.os.Bundle;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.auth.AccountRepository;

import java.util.Locale;

/**
 * Password restore on the passport's page for the bundle's "login"; a restored account is signed
 * in by the page's cookies, as on the sign-in page.
 */
final class RestorePasswordWebCase extends LoginWebCase {
    private final String login;
    private final String packageName;

    RestorePasswordWebCase(Environment environment, AccountRepository authComponent, Locale locale, Bundle data, String packageName) {
        super(environment, authComponent, locale);
        this.login = data.getString("login");
        this.packageName = packageName;
    }

    @Override
    public String getUrl() {
        // A missing login is sent as an empty parameter rather than left out, so the page always
        // gets both query keys.
        return page("restoration").appendQueryParameter("consumer", packageName)
                .appendQueryParameter("login", login == null ? "" : login).toString();
    }
}
