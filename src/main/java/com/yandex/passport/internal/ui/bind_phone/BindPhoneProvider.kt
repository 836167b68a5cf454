/*
 * Binds a phone number to a stored account by submitting it to the backend. It returns an updated
 * track holding the server's track id, expiry and confirmed number. The account is found by the
 * track's uid before any network call. A backend track is created only when the given track has
 * none, and language and country are then fetched for that id before the submit request. A
 * MissingValueException raised inside the network block invalidates the account's master token and
 * is rethrown as an invalid-token server error.
 */
package com.yandex.passport.internal.ui.bind_phone

import com.yandex.passport.internal.analytics.ClientConfig
import com.yandex.passport.internal.core.accounts.AccountRetriever
import com.yandex.passport.internal.core.accounts.AccountWriter
import com.yandex.passport.internal.network.BackendClient
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException

class BindPhoneProvider(
    val apiFactory: AccountRepository,
    val accountsStore: AccountRetriever,
    val accountRemover: AccountWriter,
    private val urlBuilder: ClientConfig
) {
    @Throws(Exception::class)
    fun bindPhone(track: BindPhoneTrack, number: String, language: String): BindPhoneTrack {
        val requestedAccount = track.properties.uid
        // This lookup sits outside the try block, so a missing account surfaces as a plain
        // Exception and never touches the stored token.
        val accountBase = accountsStore.getAccountsSnapshot().findByUid(requestedAccount)
            ?: throw Exception(ERROR_ACCOUNT_NOT_FOUND)
        val masterToken = accountBase.getMasterToken()

        try {
            var track = track
            val authClient =
                apiFactory.getAuthClient(track.getEnvironment())
            // Only a track without an id gets a new backend track, so a resend on an existing
            // track reuses its id.
            if (track.getTrackId() == null) {
                track = track.withTrackId(
                    authClient.createTrack(
                        "authorize",
                        null,
                        urlBuilder.getRequestParams(null, null)
                    )
                )
            }
            val currentTrackId = track.requireTrackId()
            val displayLanguage = authClient.getLanguage(currentTrackId, language)
            val countryCode = authClient.getCountry(currentTrackId)
            val apiClient =
                apiFactory.getAuthClient(track.getEnvironment())

            val trackId = track.requireTrackId()
            val masterTokenValue = masterToken.getRequiredValue()
            val url = apiClient.requestBuilder.newBaseBuilder()
                .setPath("/2/bundle/phone/bind_simple_or_confirm_bound/submit/")
                .addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
                .addFormParam("number", number)
                .addFormParam("display_language", displayLanguage)
                .addFormParam("country", countryCode)
                .addFormParam("track_id", trackId)
                .build()

            // The result keeps the original properties and package name, takes the server's track
            // name as id and its expiresAt as timestamp, and attaches the account's master token.
            // It then replaces the caller's number with the value the server returned.
            return BackendClient.parseTrackWithNumber(apiClient.execute(url)).let { trackWithNumber ->
                track
                    .withPhoneNumber(number)
                    .withTrackId(trackWithNumber.name)
                    .let {
                        BindPhoneTrack(it.properties, it.trackId, it.phoneNumber, it.packageName, trackWithNumber.expiresAt, it.masterToken)
                            .let {
                                BindPhoneTrack(it.properties, it.trackId, it.phoneNumber, it.packageName, it.timestamp, masterToken)
                            }.withPhoneNumber(trackWithNumber.value)
                    }
            }
        } catch (invalidTokenException: MissingValueException) {
            // Invalidation happens before the rethrow, so callers see the error only after the
            // stored token is marked invalid.
            accountRemover.invalidateMasterToken(accountBase)
            throw ServerResponseException(ERROR_INVALID_TOKEN)
        }
    }

    companion object {
        private val ERROR_ACCOUNT_NOT_FOUND = "account.not_found"
        private val ERROR_INVALID_TOKEN = "oauth_token.invalid"
    }
}
