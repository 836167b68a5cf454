/*
 * Lazily creates one shared HTTP client with 30-second connect and read timeouts and hands the
 * same instance to every caller.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * The one HTTP client of the requests that HttpUtil makes, so that they share its connections.
 */
public final class HttpClientFactory {

    private static final long TIMEOUT_SECONDS = 30;

    private static OkHttpClient client;

    private HttpClientFactory() {
    }

    /**
     * synchronized so that two threads calling first cannot each create a client; the timeouts are
     * set only at creation.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            client.setReadTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        return client;
    }
}
