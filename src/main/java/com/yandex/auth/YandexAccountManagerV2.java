/*
 * Entry point that returns a new YandexAccountManagerV2Impl built from amConfig on each call; the
 * context is not passed on.
 */
package com.yandex.auth;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yandex.auth.v2.impl.YandexAccountManagerV2Impl;

public class YandexAccountManagerV2 {
    public static YandexAccountManagerContractV2 from( @NonNull Context context, AmConfig amConfig ) {
        return new YandexAccountManagerV2Impl(amConfig);
    }

}
