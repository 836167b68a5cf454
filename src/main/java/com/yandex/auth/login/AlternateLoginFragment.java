/*
 * Configures SocialListFragment with the provider codes gg and mr and the account type
 * external_mail.
 */
package com.yandex.auth.login;

/**
 * Logging in with a mail account of another service, through that service's login page.
 */
public class AlternateLoginFragment extends SocialListFragment {
    @Override
    protected String[] getProviders() {
        return new String[]{"gg", "mr"};
    }

    @Override
    protected String getAccountType() {
        return "external_mail";
    }
}
