/*
 * Read side of the auto-login settings, plus a Builder whose setters return the builder so calls
 * chain before build; Passport supplies the implementation.
 */
package com.yandex.passport.api;

/**
 * What an automatic login may choose from, and how it shows itself.
 */
public interface PassportAutoLoginProperties {

    PassportFilter getFilter();

    PassportTheme getTheme();

    PassportAutoLoginMode getMode();

    interface Builder {

        Builder setFilter(PassportFilter filter);

        Builder setTheme(PassportTheme theme);

        Builder setMode(PassportAutoLoginMode mode);

        PassportAutoLoginProperties build();
    }
}
