/*
 * Declares, with no bodies, every operation the provider serves on accounts, tokens, codes,
 * sign-ins and settings, so the signatures alone fix what callers may pass and get back. Nullable
 * types mark where a missing uid, token or other argument is accepted. A non-null return means an
 * implementation can't answer "nothing" by returning null. Kotlin declares no checked exceptions,
 * so Java callers see none here, even though PassportProviderClient rethrows Passport exceptions
 * that come back from the provider.
 */
package com.yandex.passport.internal.provider

import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.UserCredentials
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.api.exception.PassportAuthorizationPendingException
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException
import com.yandex.passport.api.exception.PassportCodeInvalidException
import com.yandex.passport.api.exception.PassportCookieInvalidException
import com.yandex.passport.api.exception.PassportCredentialsNotFoundException
import com.yandex.passport.api.exception.PassportFailedResponseException
import com.yandex.passport.api.exception.PassportIOException
import com.yandex.passport.api.exception.PassportInvalidTrackIdException
import com.yandex.passport.api.exception.PassportLinkageNotPossibleException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.api.exception.PassportSyncLimitExceededException
import com.yandex.passport.internal.AccountFilter
import com.yandex.passport.internal.AccountSettings
import com.yandex.passport.internal.Accounts
import com.yandex.passport.internal.AuthCode
import com.yandex.passport.internal.AutoLoginRequest
import com.yandex.passport.internal.ClientCredentials
import com.yandex.passport.internal.CookieAuthRequest
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.Linkage
import com.yandex.passport.internal.LiteAccount
import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.MasterAccountImpl
import com.yandex.passport.internal.NullableString
import com.yandex.passport.internal.TimeUtil
import com.yandex.passport.internal.Token2
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.account.AccountState
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.analytics.AnalyticsEvents.ApiMethod
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthFlow
import com.yandex.passport.internal.autologin.AutoLoginSelector
import com.yandex.passport.internal.core.accounts.AccountRetriever
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountWriter
import com.yandex.passport.internal.core.accounts.InternalException
import com.yandex.passport.internal.core.linkage.LinkageContext
import com.yandex.passport.internal.core.linkage.LinkageCoordinator
import com.yandex.passport.internal.core.linkage.LinkageCreator
import com.yandex.passport.internal.core.linkage.LinkageDropper
import com.yandex.passport.internal.core.linkage.LinkageRefresher
import com.yandex.passport.internal.core.token.TokenProvider
import com.yandex.passport.internal.core.token.TokenStore
import com.yandex.passport.internal.db.AccountStorage
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.helper.AccountSyncer
import com.yandex.passport.internal.helper.DeviceAuthorizer
import com.yandex.passport.internal.network.BackendClient
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.network.auth.TokenRequests
import com.yandex.passport.internal.network.error.InvalidGrantException
import com.yandex.passport.internal.network.error.InvalidTrackIdException
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException
import com.yandex.passport.internal.push.PushEvent
import com.yandex.passport.internal.push.PushRegistrationScheduler
import com.yandex.passport.internal.push.SuspiciousEnterNotifier
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.tracking.LinkageStatus
import com.yandex.passport.internal.util.LocalizationHelper
import com.yandex.passport.internal.util.StringUtil
import java.io.IOException
import org.json.JSONException

/**
 * What the passport's provider does for the applications: accounts, tokens, codes, logins and
 * the accounts' settings. PassportAccountsController does it in the passport's process.
 */
interface PassportApi2 {
    /**
     * Only this method and findAllowedAccount may return null.
     * PassportProviderClient.getCurrentAccount likewise yields null when its answer bundle has no
     * "passport-account" entry.
     */
    fun getCurrentAccount(): AccountState?
    fun getAccount(uid: Uid2): AccountState
    /**
     * Looks an account up by its master token instead of a uid. Here the token must be non-null,
     * while logoutByMasterToken accepts null.
     */
    fun getAccountByMasterToken(masterToken: String): AccountState
    fun setCurrentAccount(uid: Uid2)
    /**
     * Returns a non-null Token2, the type that PassportProviderClient.getToken rebuilds from its
     * answer bundle.
     */
    fun getToken(uid: Uid2): Token2
    fun logout(uid: Uid2?)
    fun logoutByMasterToken(masterToken: String?)
    /**
     * The filter may be null. The result is declared as the concrete ArrayList rather than List,
     * so callers get a mutable list.
     */
    fun getAccounts(filter: AccountFilter?): ArrayList<AccountState>
    /**
     * uid and cell must be non-null; only value may be null.
     */
    fun stashValue(uid: Uid2, cell: String, value: String?)
    /**
     * uid and path are required; the other two strings may be null.
     */
    fun createAuthSessionUrl(uid: Uid2, retPath: String?, path: String, yandexUid: String?): String
    /**
     * Three ways to a non-null AuthCode: from the account alone, from the account with explicit
     * ClientCredentials, or from a CookieAuthRequest.
     */
    fun fetchAuthCodeForAccount(uid: Uid2): AuthCode
    fun fetchAuthCode(uid: Uid2, clientCred: ClientCredentials): AuthCode
    fun fetchAuthCodeFromSession(request: CookieAuthRequest): AuthCode
    /**
     * Accepts a null AuthCode yet promises a non-null AccountState.
     */
    fun loginWithCode(authCode: AuthCode?): AccountState
    fun loginWithCookie(request: CookieAuthRequest): AccountState
    fun autoLogin(request: AutoLoginRequest): AccountState
    /**
     * From here through checkAccountLinkage every uid parameter is nullable, as in logout. Of the
     * uid-taking methods, only getAccount, setCurrentAccount, getToken, stashValue,
     * createAuthSessionUrl, the fetchAuthCode pair and confirmDeviceCode require a uid.
     */
    fun deleteAccount(uid: Uid2?)
    fun refreshAccount(uid: Uid2?)
    /**
     * Returns a non-null Boolean, so even a null uid must get a yes or no.
     */
    fun isAccountActive(uid: Uid2?): Boolean
    fun setAccountActive(uid: Uid2?, active: Boolean)
    fun findAllowedAccount(uid: Uid2?): AccountState?
    fun linkAccounts(uid1: Uid2?, uid2: Uid2?)
    fun mergeAccounts(uid1: Uid2?, uid2: Uid2?)
    fun unmergeAccounts(uid1: Uid2?, uid2: Uid2?)
    fun saveAccount(uid: Uid2?)
    fun clearAccountData(uid: Uid2?)
    fun updateAccountToken(uid: Uid2?)
    fun syncAccountData(uid: Uid2?)
    fun checkAccountLinkage(uid: Uid2?)
    /**
     * Both the environment and the token may be null.
     */
    fun loginWithToken(environment: Environment?, token: String?): AccountState
    fun getDebugJson(): String
    fun loginWithCredentials(credentials: UserCredentials?): AccountState
    /**
     * Takes no uid, so the switch is not tied to one account.
     */
    fun setAutoLoginEnabled(enabled: Boolean)
    fun updateAccountInfo(uid: Uid2?, profile: PersonProfile?)
    fun getPersonProfile(uid: Uid2?, needDisplayNameVariants: Boolean): PersonProfile
    fun setAvatar(uid: Uid2?, avatar: Uri?)
    /**
     * Both uids may be null, but a non-null String must come back.
     */
    fun createAccountTransferToken(uid: Uid2?, destination: Uid2?): String
    /**
     * The environment and the device name may be null. Of the device-code methods, only
     * confirmDeviceCode requires a uid.
     */
    fun getDeviceCode(environment: Environment?, deviceName: String?): DeviceCode
    fun confirmDeviceCode(uid: Uid2, deviceCode: String?)
    fun pollDeviceToken(environment: Environment?, deviceCode: String?): AccountState
    /**
     * trackId is non-null in both of these. onPushMessage takes the raw Bundle, and confirmTrackId
     * allows a null uid.
     */
    fun confirmTrackId(uid: Uid2?, trackId: String)
    fun onPushMessage(trackId: String, bundle: Bundle)
}
