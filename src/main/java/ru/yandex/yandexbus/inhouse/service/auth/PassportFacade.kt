/*
 * Wraps the Passport account library for the app: the top-level functions set the library up in
 * the process it requires, and PassportFacade exposes login intents, account lookup, token
 * retrieval and token dropping. initialize must run in the passport process, or in the app's own
 * process when no separate one is named, while the facade refuses to be built inside the passport
 * process. The facade's api and filter are internal so that the closure classes in this package
 * can share them. Its Single and Completable values defer the blocking api calls until
 * subscription.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Context
import android.content.Intent
import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportFilter
import okhttp3.OkHttpClient
import rx.Completable
import rx.Single

fun isInPassportProcess() = Passport.isInPassportProcess()

/**
 * Must run only inside the :passport process, or in the app's own when the passport has none
 * (a blank passport_process_name); calling it anywhere else throws IllegalStateException before
 * any setup.
 */
fun initialize(context: Context, okHttpClient: OkHttpClient) {
    // A blank passport_process_name means Passport runs in the app's own process, so the process
    // check is skipped in that case.
    if (!Passport.isInPassportProcess() && context.getString(com.yandex.passport.R.string.passport_process_name).isNotBlank()) {
        throw IllegalStateException("Passport should be initialized in :passport process")
    }

    // These credentials are registered only for the production environment, which is also the one
    // the facade's filter selects.
    val prodCredentials = Passport.createPassportCredentials(
        "jk3lHNDEtJ7UDJPuhy7a+JQxwXxuJvahNwO2pgf8ftoi7os1o/7clLgxs3kPy1z5",
        "jkuwSNKXvp6GXMa6hyveq6akvlsVK1TxrPyT1YnKFhg2WWwEr/0KoJX+lFXKIUIo"
    )
    // newBuilder derives the HTTP client from the app's client, so Passport's requests reuse its
    // connection pool and configuration.
    val passportProperties = Passport.createPassportPropertiesBuilder()
        .setOkHttpClientBuilder(okHttpClient.newBuilder())
        .addCredentials(Passport.PASSPORT_ENVIRONMENT_PRODUCTION, prodCredentials)
        .setBackendHost(context.getString(ru.yandex.yandexbus.R.string.passport_backend_url))
        .build()

    Passport.initializePassport(context, passportProperties)
}

class PassportFacade(context: Context) {

    internal val api: PassportApi
    internal val filter: PassportFilter

    init {
        api = Passport.createPassportApi(context)
        // Login and account listing both reuse this filter, so only production-environment
        // accounts are offered.
        filter = Passport.createPassportFilterBuilder()
            .setPrimaryEnvironment(Passport.PASSPORT_ENVIRONMENT_PRODUCTION)
            .build()
        if (Passport.isInPassportProcess()) {
            throw IllegalStateException("PassportFacade shouldn't be used in :passport process")
        }
    }

    fun createLoginIntent(context: Context, uid: Uid?): Intent {
        val propertiesBuilder = Passport.createPassportLoginPropertiesBuilder()
            .setFilter(filter)
        // With a null uid, no account is preselected and the choice is left to the login screen.
        if (uid != null) {
            propertiesBuilder.selectAccount(uid.toPassportUid())
        }
        return api.createLoginIntent(context, propertiesBuilder.build())
    }

    /**
     * fromCallable runs the blocking lookup only on subscription and delivers any api exception as
     * onError.
     */
    fun getAccount(uid: Uid): Single<PassportAccount> =
            Single.fromCallable { api.getAccount(uid.toPassportUid()) }

    fun receiveAuthToken(uid: Uid): Single<String> =
            Single.fromCallable { api.getToken(uid.toPassportUid()) }.map(ReceiveAuthTokenMapper)

    fun dropToken(token: String): Completable = Completable.fromAction { api.dropToken(token) }
}
