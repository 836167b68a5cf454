/*
 * SOCIAL_ constants name social networks and MAILISH_ constants name mail providers; inserting an
 * entry mid-list shifts the ordinals of the ones after it.
 */
package com.yandex.passport.api;

/**
 * The social networks and mail providers that an account can be signed in with.
 */
public enum PassportSocialConfiguration {
    SOCIAL_VKONTAKTE,
    SOCIAL_FACEBOOK,
    SOCIAL_TWITTER,
    SOCIAL_ODNOKLASSNIKI,
    SOCIAL_MAILRU,
    SOCIAL_GOOGLE,
    SOCIAL_SBERBANK,
    MAILISH_GOOGLE,
    MAILISH_OUTLOOK,
    MAILISH_MAILRU,
    MAILISH_YAHOO,
    MAILISH_RAMBLER,
    MAILISH_OTHER
}
