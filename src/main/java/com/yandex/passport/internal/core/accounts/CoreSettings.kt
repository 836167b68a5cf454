/*
 * Refreshes a master account's user info from the auth client for the account's environment. It
 * skips the request while the stored info is less than a day old, unless forced. New user info
 * from the server is written as a new account. A null response only updates the stored time and
 * eTag.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.DefaultHelper
import com.yandex.passport.internal.MasterAccountImpl
import com.yandex.passport.internal.UserInfo2
import com.yandex.passport.internal.analytics.Events.EventBase
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException
import java.io.IOException
import org.json.JSONException

/**
 * Reloads the user info of a master account unless it was refreshed within the last day.
 */
open class CoreSettings(private val helper: AccountWriter, private val clientFactory: AccountRepository, private val clock: DefaultHelper) {
    /**
     * One day in seconds, 86400.
     */
    private val freshnessWindow = 24 * 60 * 60L

    @Throws(
        MissingValueException::class,
        IOException::class,
        ServerResponseException::class,
        JSONException::class
    )
    /**
     * Returns null when no request was made, the new account when the server sent user info, and
     * the original account otherwise.
     */
    fun refreshIfNecessary(
        masterAccount: MasterAccountImpl,
        force: Boolean,
        event: EventBase
    ): MasterAccountImpl? {
        val userInfo = masterAccount.userInfo

        val refreshedAt = userInfo.retrievalTime
        val ttl = userInfo.eTag
        val now = DefaultHelper.getCurrentSeconds()

        // The window runs from refreshedAt to refreshedAt + 86399; for example, with refreshedAt
        // 1000, now 87399 skips and 87400 refreshes. A now earlier than refreshedAt also
        // refreshes.
        if (!force && (now in refreshedAt..(refreshedAt + freshnessWindow - 1))) {
            return null
        }

        val client = clientFactory.getAuthClient(masterAccount.uid.environment)

        val freshUserInfo: UserInfo2? = try {
            // The stored eTag is sent with the request, and a null result is treated as unchanged
            // info.
            client.getUserInfo(masterAccount.masterToken, ttl)
        } catch (e: MissingValueException) {
            // The master token is invalidated before the exception is rethrown to the caller.
            helper.invalidateMasterToken(masterAccount)
            throw e
        }

        freshUserInfo?.let {
            val freshAccount = MasterAccountImpl(
                masterAccount.name,
                masterAccount.uid,
                masterAccount.masterToken,
                freshUserInfo,
                masterAccount.stash
            )
            helper.writeAccount(freshAccount, event)
            return freshAccount
        } ?: run {
            val userInfoMeta = UserInfo2.buildETag(now, ttl)
            helper.updateUserInfoMeta(masterAccount, userInfoMeta)
            return masterAccount
        }
    }

    companion object {
        private const val TAG = "s"
    }
}
