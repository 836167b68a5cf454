/*
 * Two-value enum that sets how many device accounts allow an automatic login.
 */
package com.yandex.auth.autologin;

/**
 * When an account may be taken without asking: only if it is the one account on the device, or
 * whenever there is one.
 */
public enum AutoLoginMode {
    EXACTLY_ONE_ACCOUNT, ONE_OR_MORE_ACCOUNT
}
