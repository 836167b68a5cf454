/*
 * Holds a table indexed by PassportAutoLoginMode ordinal, in which EXACTLY_ONE_ACCOUNT maps to 1
 * and ONE_OR_MORE_ACCOUNT maps to 2, while any other constant keeps the default 0.
 */
package com.yandex.passport.internal.autologin;

import com.yandex.passport.api.PassportAutoLoginMode;

public final class AutoLoginModeSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$api$PassportAutoLoginMode = new int[PassportAutoLoginMode.values().length];

    static {
        $SwitchMap$com$yandex$passport$api$PassportAutoLoginMode[PassportAutoLoginMode.EXACTLY_ONE_ACCOUNT.ordinal()] = 1;
        $SwitchMap$com$yandex$passport$api$PassportAutoLoginMode[PassportAutoLoginMode.ONE_OR_MORE_ACCOUNT.ordinal()] = 2;
    }
}
