/*
 * Lazily creates one OkHttpClient on the first call and returns that same client afterwards. The
 * method is synchronized so concurrent first calls can't create two.
 */
package ru.yandex.yandexbus.utils.util;

import com.squareup.okhttp.OkHttpClient;

/**
 * The one HTTP client that the app's requests share, so they share its connection pool.
 */
public class HttpClientFactory {

    private static OkHttpClient httpClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
