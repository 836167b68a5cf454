/*
 * Holds the result of one configuration load: feed URLs, referers, a fallback URL, and an error
 * flag with its message. Values are set on the Builder and copied into a FeedConfig by build().
 * The lists are copied on the way in and again on each get, so neither the builder nor callers can
 * change a built config.
 */
package com.yandex.zenkit.feed.config;

import java.util.ArrayList;
import java.util.List;

public class FeedConfig {

    /**
     * Filled from the builder, but no getter here returns them.
     */
    private final long timeoutA;
    private final long timeoutB;
    private final long timeoutC;
    private final long timeoutD;
    private final long timeoutE;

    private final ArrayList<String> urls;
    private final ArrayList<String> referers;
    private final String fallbackUrl;

    private final boolean error;
    private final String errorMessage;

    /**
     * Package-private, so instances come from Builder.build.
     */
    FeedConfig(Builder builder) {
        timeoutA = builder.timeoutA;
        timeoutB = builder.timeoutB;
        timeoutC = builder.timeoutC;
        timeoutD = builder.timeoutD;
        timeoutE = builder.timeoutE;
        // A copy, so later changes to the builder's lists leave this config unchanged.
        urls = new ArrayList<>(builder.urls);
        referers = new ArrayList<>(builder.referers);
        fallbackUrl = builder.fallbackUrl;
        error = builder.error;
        errorMessage = builder.errorMessage;
    }

    public List<String> getUrls() {
        // Returns a fresh copy on each call, so callers can change it freely.
        return new ArrayList<>(urls);
    }

    public List<String> getReferers() {
        return new ArrayList<>(referers);
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Mutable collector; build can be called more than once, and each result gets its own list
     * copies.
     */
    public static class Builder {

        private long timeoutA;
        private long timeoutB;
        private long timeoutC;
        private long timeoutD;
        private long timeoutE;

        private final ArrayList<String> urls = new ArrayList<>();
        private final ArrayList<String> referers = new ArrayList<>();
        private String fallbackUrl;
        private boolean error;
        private String errorMessage;

        /**
         * Replaces, not appends; the list must be non-null, because it is passed straight to
         * addAll.
         */
        public Builder setUrls(List<String> urls) {
            this.urls.clear();
            this.urls.addAll(urls);
            return this;
        }

        /**
         * Replaces any earlier referers; null leaves the list empty.
         */
        public Builder setReferers(List<String> referers) {
            this.referers.clear();
            if (referers != null) {
                this.referers.addAll(referers);
            }
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }

        /**
         * Also sets the error flag; returns void, so it cannot be chained like the other setters.
         */
        public void setError(String errorMessage) {
            this.errorMessage = errorMessage;
            this.error = true;
        }

        public FeedConfig build() {
            return new FeedConfig(this);
        }

    }

}
