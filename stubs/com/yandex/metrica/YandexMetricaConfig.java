// Stand-in of AppMetrica (analytics service): the activation settings.
package com.yandex.metrica;

/**
 * Keeps only the api key, unlike the library's fuller config.
 */
public class YandexMetricaConfig {

    final String apiKey;

    YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
