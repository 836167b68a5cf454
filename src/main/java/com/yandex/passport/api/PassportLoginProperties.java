/*
 * Read side of the login screen's settings with a chaining Builder. selectAccount sets the uid
 * that getSelectedUid later gives, and Passport supplies the implementation.
 */
package com.yandex.passport.api;

/**
 * How the login screen starts: which accounts it offers, its theme and the account it preselects.
 */
public interface PassportLoginProperties {

    PassportFilter getFilter();

    PassportTheme getTheme();

    PassportUid getSelectedUid();

    interface Builder {

        Builder setFilter(PassportFilter filter);

        Builder setTheme(PassportTheme theme);

        Builder selectAccount(PassportUid uid);

        PassportLoginProperties build();
    }
}
