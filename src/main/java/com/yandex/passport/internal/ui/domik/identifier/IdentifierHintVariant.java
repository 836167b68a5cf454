/*
 * Three constants that carry no data of their own.
 */
package com.yandex.passport.internal.ui.domik.identifier;

/**
 * What the identifier screen asks for: a login, a phone number, or either.
 */
public enum IdentifierHintVariant {
    LOGIN_OR_PHONE, LOGIN, PHONE
}
