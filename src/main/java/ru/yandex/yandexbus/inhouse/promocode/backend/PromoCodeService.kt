/*
 * Builds the promo backend client. One Moshi instance with the Uri and DataUri adapters serves
 * both the Retrofit API and the string conversion of promo code lists. The caller's OkHttpClient
 * is copied with its own timeouts, so the original client keeps its settings.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.BusApplication
import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUriJsonAdapter
import ru.yandex.yandexbus.inhouse.backend.converter.json.UriJsonAdapter

internal class PromoCodeService(
    httpClient: OkHttpClient
) : PromoCodeJsonConverter {

    private val jsonAdapter: JsonAdapter<List<PromoCodeInternal>>

    val api: PromoCodeApi

    init {
        val moshi = Moshi.Builder()
                .add(UriJsonAdapter())
                .add(DataUriJsonAdapter())
                .build()

        // Uses the same Moshi as the Retrofit converter, so strings produced here parse the same
        // way as server responses.
        jsonAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PromoCodeInternal::class.java))

        val client = httpClient.newBuilder()
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()

        // The base URL comes from a string resource read through the application context, so the
        // application must be set up before this runs. With validateEagerly(false), mistakes in
        // PromoCodeApi only show up when a method is first called.
        api = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(false)
                .baseUrl(BusApplication.getContext().getString(R.string.promo_base_url))
                .client(client)
                .build()
                .create(PromoCodeApi::class.java)
    }

    override fun toJson(promoCodes: List<PromoCodeInternal>): String = jsonAdapter.toJson(promoCodes)

    /**
     * A JSON literal null yields an empty list instead of null.
     */
    override fun fromJson(json: String): List<PromoCodeInternal> = jsonAdapter.fromJson(json) ?: emptyList()

    companion object
}
