/*
 * Exposes one authorized user to the MapKit runtime as an Account whose uid is fixed at
 * construction. Token requests re-read the latest user from UserManager and fail if that user is
 * no longer authorized or has a different uid, so a stale adapter never hands out another
 * account's token.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import com.yandex.runtime.auth.Account
import com.yandex.runtime.auth.TokenListener

import rx.functions.Action0
import rx.functions.Action1

import timber.log.Timber

internal class MapKitAccountAdapter(user: User.Authorized, private val userManager: UserManager) : Account {

    internal val accountUid: Uid = user.id

    override fun uid(): String {
        return accountUid.value.toString()
    }

    /**
     * Checks run in order: authorization, then matching uid, then token validity.
     */
    override fun requestToken(tokenListener: TokenListener) {
        userManager.users().first().subscribe { user ->
            if (user !is User.Authorized) {
                tokenListener.onTokenRefreshFailed("user unauthorized")
                return@subscribe
            }
            if (user.id != accountUid) {
                tokenListener.onTokenRefreshFailed("obsolete account adapter")
                return@subscribe
            }
            val token = user.token
            if (token is Token.Invalid) {
                tokenListener.onTokenRefreshFailed("token invalid")
            } else if (token is Token.Valid) {
                tokenListener.onTokenReceived(token.value)
            }
        }
    }

    /**
     * Passes the given token to updateToken for this uid and only logs whether that succeeded or
     * failed.
     */
    override fun invalidateToken(token: String) {
        userManager.updateToken(accountUid, Token.Valid(token)).subscribe(
                Action0 { Timber.d("invalidated token for $accountUid") },
                Action1<Throwable> { throwable -> Timber.w(throwable, "failed to invalidate token for $accountUid") })
    }

    override fun httpAuth(token: String): String? {
        //do nothing
        return null
    }

    /**
     * Equality and the hash use only the uid, so adapters built for the same user compare equal.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true

        if (`object` == null || javaClass != `object`.javaClass) return false

        val that = `object` as MapKitAccountAdapter

        return if (accountUid != that.accountUid) false else true

    }

    override fun hashCode(): Int {
        return accountUid?.hashCode() ?: 0
    }
}
