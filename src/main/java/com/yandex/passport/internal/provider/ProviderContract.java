/*
 * Fixes the names both sides of a provider call share: the method constants sent as call names,
 * and the bundle key under which an answer carries its exception.
 */
package com.yandex.passport.internal.provider;

/**
 * The calls that the passport's provider answers; a call's method name is the constant's name.
 */
public final class ProviderContract {
    private ProviderContract() {
    }

    public static final String KEY_EXCEPTION = "exception";

    public enum Method {
        GetAccountsList,
        GetAccountByUid,
        GetCurrentAccount,
        GetToken,
        DropToken,
        Logout,
        TryAutoLogin,
        AuthorizeByUserCredentials,
        IsAutoLoginFromSmartlockDisabled,
        SetAutoLoginFromSmartlockDisabled
    }
}
