/*
 * Carries only the theme that such a screen is drawn with.
 */
package com.yandex.passport.api;

/**
 * The screen that tells the user an account has to sign in again.
 */
public interface PassportAccountNotAuthorizedProperties {

    PassportTheme getTheme();
}
