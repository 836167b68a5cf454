package com.yandex.zenkit;

import com.yandex.zenkit.auth.IZenAuth;
import com.yandex.zenkit.auth.ZenAuth;

/**
 * Внутренний класс для быстрой разработки. Не рекомендуется к использованию.
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class ZenInternal extends Zen {
    /**
     * Replaces the implementation returned by ZenAuth.getImpl for every later caller.
     */
    public static void setAuth(IZenAuth auth) {
        ZenAuth.setImpl(auth);
    }
}
