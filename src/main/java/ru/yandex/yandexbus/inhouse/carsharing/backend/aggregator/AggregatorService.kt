/*
 * Builds the Retrofit client for the car-sharing aggregator API. It holds the identifiers Single
 * that request closures flatMap into calls. Shared helpers format the auth header, language and
 * points for those calls.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.service.auth.Token
import rx.Single
import java.util.Locale

class AggregatorService(val identifiers: Single<Identifiers>, httpClient: OkHttpClient, moshi: Moshi) {
    internal val api: AggregatorApi

    companion object {
        /**
         * Retrofit requires a base URL ending in a slash so that relative endpoint paths resolve
         * under it.
         */
        private const val URL_API = "https://carsharing-api.example/aggregator/api/carsharing/"

        @JvmStatic
        fun currentLanguage(): String {
            // Read on every call, so a locale change is seen by the next request.
            return Locale.getDefault().language
        }

        @JvmStatic
        internal fun formatPoint(point: Point): String {
            // Longitude comes first, so latitude 55.75 and longitude 37.62 become "37.62,55.75".
            return "${point.longitude},${point.latitude}"
        }

        /**
         * A token value of abc gives "OAuth abc".
         */
        @JvmStatic
        fun authHeader(token: Token.Valid) = "OAuth ${token.value}"
    }

    init {
        // Moshi parses bodies and the RxJava adapter lets api methods return Single. With eager
        // validation off, interface methods are checked only when first called.
        val retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .baseUrl(URL_API)
                .validateEagerly(false)
                .build()

        api = retrofit.create(AggregatorApi::class.java)
    }


}
