/*
 * Holds what the promo code needs from its host app: an identifier provider, an analytics tracker
 * and the promo apps host. Instances come only from the nested Builder, which rejects a missing
 * provider or tracker and leaves the host to the private constructor's fallback. Values are read
 * back only through package-private getters, so code outside this package cannot read them.
 */
package com.yandex.promolib.app;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.startup.identifier.IdentifierProvider;

/**
 * Конфигурация промо: провайдер идентификаторов, трекер аналитики и хост промо-приложений.
 */
public class PromoConfiguration {
    public static final String PROMO_APPS_TEST_HOST = "https://promotions.tst.mobile.example";
    public static final String PROMO_APPS_PROD_HOST = "https://promotions.mobile.example";

    private IdentifierProvider mIdentifierProvider;
    private AppAnalyticsTracker mAnalyticsTracker;
    private String mPromoAppsHost;

    /**
     * TextUtils.isEmpty is true for both null and "", so a builder whose host was never set, or
     * was set to "", yields PROMO_APPS_PROD_HOST here.
     */
    private PromoConfiguration(final IdentifierProvider identifierProvider,
                               final String promoAppsHost) {
        mIdentifierProvider = identifierProvider;
        mPromoAppsHost = TextUtils.isEmpty(promoAppsHost) ?
                PROMO_APPS_PROD_HOST : promoAppsHost;
    }

    AppAnalyticsTracker getAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    IdentifierProvider getIdentifierProvider() {
        return mIdentifierProvider;
    }

    String getPromoAppsHost() {
        return mPromoAppsHost;
    }

    public static class Builder {
        private IdentifierProvider mIdentifierProvider;
        private AppAnalyticsTracker mAnalyticsTracker;
        private String mPromoAppsHost;

        public Builder setIdentifierProvider(@NonNull final IdentifierProvider identifierProvider) {
            mIdentifierProvider = identifierProvider;
            return this;
        }

        public Builder setAnalyticsTracker(final AppAnalyticsTracker analyticsTracker) {
            mAnalyticsTracker = analyticsTracker;
            return this;
        }

        public Builder setPromoAppsHost(@NonNull final String promoAppsHost) {
            mPromoAppsHost = promoAppsHost;
            return this;
        }

        /**
         * Использовать тестовые значения для конфигурации.
         * @return this
         */
        public Builder withTestConfigValues() {
            // Overwrites any host set earlier, and a later setPromoAppsHost call overwrites this
            // in turn, so the last of the two calls decides the host.
            mPromoAppsHost = PROMO_APPS_TEST_HOST;

            return this;
        }

        /**
         * Создать экземпляр конфигурации {@link PromoConfiguration}.
         * @return конфигурация.
         * @throws IllegalArgumentException если {@code identifier} или трекер аналитики равен null.
         */
        @NonNull
        public PromoConfiguration build() {
            // Host is not checked here because the constructor substitutes the production host
            // when it is empty.
            if (mIdentifierProvider == null) {
                throw new IllegalArgumentException("identifier can't be null");
            }

            if (mAnalyticsTracker == null) {
                throw new IllegalArgumentException("analytics tracker can't be null");
            }

            PromoConfiguration result = new PromoConfiguration(mIdentifierProvider, mPromoAppsHost);
            // The tracker is not a constructor parameter, so it is assigned straight after
            // construction; the nested class may write the outer class's private field.
            result.mAnalyticsTracker = mAnalyticsTracker;

            return result;
        }
    }
}
