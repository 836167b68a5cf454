// Stand-in of AppMetrica (analytics service): the settings of initialize(). The stand-in sends
// nothing, so of the sending settings only the api key and the build number are kept, to be logged.
package com.yandex.metrica;

/**
 * Keeps only the api key and build number; unlike the library's builder, the setters for logging,
 * installed apps, location, dispatch period, report count and Pulse ignore their arguments.
 */
public class YandexMetricaInternalConfig {

    final String apiKey;
    final int appBuildNumber;

    YandexMetricaInternalConfig(Builder builder) {
        apiKey = builder.apiKey;
        appBuildNumber = builder.appBuildNumber;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private int appBuildNumber;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder setAppBuildNumber(int appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        public Builder withAppBuildNumber(int appBuildNumber) {
            return setAppBuildNumber(appBuildNumber);
        }

        public Builder setLogEnabled() {
            return this;
        }

        public Builder setCollectInstalledApps(boolean collect) {
            return this;
        }

        public Builder withInstalledAppCollecting(boolean collect) {
            return this;
        }

        public Builder setTrackLocationEnabled(boolean enabled) {
            return this;
        }

        public Builder setDispatchPeriodSeconds(int seconds) {
            return this;
        }

        public Builder setMaxReportCount(int count) {
            return this;
        }

        public Builder withPulseConfig(PulseConfig pulseConfig) {
            return this;
        }

        public YandexMetricaInternalConfig build() {
            return new YandexMetricaInternalConfig(this);
        }
    }
}
