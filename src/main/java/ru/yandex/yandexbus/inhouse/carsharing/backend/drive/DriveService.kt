/*
 * Builds one Retrofit client per instance for the carsharing backend. It decodes JSON with Moshi,
 * returns RxJava types, and exposes the result as api.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import ru.yandex.yandexbus.inhouse.service.auth.Token

class DriveService(httpClient: OkHttpClient, moshi: Moshi) {

    @JvmField
    val api: DriveApi

    companion object {
        /**
         * Builds the header value as the OAuth scheme followed by the token value.
         */
        @JvmStatic
        fun authHeader(v: Token.Valid) = "OAuth ${v.value}"

        /**
         * Writes longitude first, then latitude, separated by a space, so longitude 1.5 and
         * latitude 2.5 give "1.5 2.5".
         */
        @JvmStatic
        internal fun formatted(point: Point) = "${point.longitude} ${point.latitude}"
    }

    init {

        // With validateEagerly(false), each DriveApi method declaration is checked on its first
        // call rather than when create runs.
        val retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .baseUrl("https://stable.carsharing.example/external/")
                .validateEagerly(false)
                .build()

        api = retrofit.create(DriveApi::class.java)
    }
}
