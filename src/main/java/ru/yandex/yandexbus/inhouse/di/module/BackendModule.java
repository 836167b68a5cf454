/*
 * Builds an OkHttp client and a Moshi converter that has location and color adapters.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.squareup.moshi.Moshi;
import com.yandex.perftests.client.PerfTests;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.yandex.yandexbus.inhouse.backend.converter.json.LocationAdapter;
import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiColorAdapter;

public class BackendModule {

    /**
     * The logging interceptor is set to Level.NONE, so nothing is logged, and the builder passes
     * through PerfTests.configureBuilder before build.
     */
    static OkHttpClient createOkHttpClient() {
        return PerfTests.configureBuilder(new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)))
                .build();
    }

    /**
     * Each call builds a new Moshi with both adapters registered.
     */
    static Moshi createMoshi() {
        return new Moshi.Builder()
                .add(new LocationAdapter())
                .add(new MoshiColorAdapter())
                .build();
    }

}
