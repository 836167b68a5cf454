package com.yandex.promolib.app;

import android.content.Context;

/**
 * Менеджер промо-приложений: один на приложение, хранит конфигурацию, которую ему задают.
 */
public class PromoAppManager {
    private static PromoAppManager sInstance;

    private PromoConfiguration mConfiguration;

    private PromoAppManager() {
    }

    /**
     * Менеджер промо-приложений этого приложения.
     */
    public static synchronized PromoAppManager getPromoApps(final Context context) {
        if (sInstance == null) {
            sInstance = new PromoAppManager();
        }
        return sInstance;
    }

    public void setConfiguration(final PromoConfiguration configuration) {
        mConfiguration = configuration;
    }
}
