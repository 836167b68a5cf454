package com.yandex.promolib;

import com.yandex.android.appanalytics.AppAnalytics;
import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.android.startup.identifier.IdentifierProvider;

/**
 * What YPLAdPromoter.initialize() starts with: the host's configuration (may be null), the
 * provider of the startup identifiers and the tracker that the promoter reports to, the
 * application's shared AppAnalytics.
 */
public final class YPLConfig {
    public final YPLConfiguration yplConfiguration;
    public final IdentifierProvider identifierProvider;
    public final AppAnalyticsTracker analyticsTracker;

    private YPLConfig(final Builder builder) {
        yplConfiguration = builder.mConfiguration;
        identifierProvider = builder.mIdentifierProvider;
        analyticsTracker = AppAnalytics.getInstance();
    }

    public static final class Builder {
        private YPLConfiguration mConfiguration;
        private IdentifierProvider mIdentifierProvider;

        public Builder withConfig(final YPLConfiguration configuration) {
            mConfiguration = configuration;
            return this;
        }

        public Builder withStartupClientIdentifiersProvider(final IdentifierProvider identifierProvider) {
            mIdentifierProvider = identifierProvider;
            return this;
        }

        /**
         * @throws IllegalArgumentException if no identifier provider was given
         */
        public YPLConfig build() {
            if (mIdentifierProvider == null) {
                throw new IllegalArgumentException("identifier provider can't be null");
            }
            return new YPLConfig(this);
        }
    }
}
