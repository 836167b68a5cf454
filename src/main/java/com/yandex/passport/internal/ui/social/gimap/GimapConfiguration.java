/*
 * Each constant wraps exactly one PassportSocialConfiguration value in its public final field.
 * Code holding a constant can therefore reach the matching social configuration directly, without
 * a switch.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.api.PassportSocialConfiguration;

/**
 * The mail service's own sign-in that a mail address is sent back to the router with (its
 * "configuration_to_relogin_with" result), one for each MailProvider.
 */
public enum GimapConfiguration {
    GOOGLE(PassportSocialConfiguration.MAILISH_GOOGLE),
    MICROSOFT(PassportSocialConfiguration.MAILISH_OUTLOOK),
    MAILRU(PassportSocialConfiguration.MAILISH_MAILRU),
    YAHOO(PassportSocialConfiguration.MAILISH_YAHOO),
    RAMBLER(PassportSocialConfiguration.MAILISH_RAMBLER),
    OTHER(PassportSocialConfiguration.MAILISH_OTHER);

    public final PassportSocialConfiguration socialConfiguration;

    GimapConfiguration(PassportSocialConfiguration socialConfiguration) {
        this.socialConfiguration = socialConfiguration;
    }
}
