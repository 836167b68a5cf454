/*
 * Implements the account-facing API of the passport library by turning each public call into work
 * on local account storage, account snapshots, linkage helpers and authenticated backend requests.
 * Most methods first resolve a Uid2 against a freshly read accounts snapshot. They then either
 * delegate to a helper, or build a request through an auth client obtained for an environment,
 * execute it and parse the reply. Internal failures such as MissingValueException,
 * ServerResponseException, IOException and JSONException are caught per method and rethrown as the
 * Passport* exceptions declared in @Throws, and the mapping differs from method to method. Calls
 * on authStatistics surround account selection, auto-login, allowed-account search, linking and
 * merging, and record an outcome whether the delegated call returns or throws.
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
import com.yandex.passport.internal.Accounts
import com.yandex.passport.internal.AccountSettings
import com.yandex.passport.internal.AuthCode
import com.yandex.passport.internal.AutoLoginRequest
import com.yandex.passport.internal.ClientCredentials
import com.yandex.passport.internal.DefaultHelper
import com.yandex.passport.internal.CookieAuthRequest
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.LiteAccount
import com.yandex.passport.internal.Linkage
import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.MasterAccountImpl
import com.yandex.passport.internal.NullableString
import com.yandex.passport.internal.TimeUtil
import com.yandex.passport.internal.Token2
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.analytics.AnalyticsEvents.ApiMethod
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthFlow
import com.yandex.passport.internal.autologin.AutoLoginSelector
import com.yandex.passport.internal.db.AccountStorage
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
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.helper.AccountSyncer
import com.yandex.passport.internal.repository.AuthRepository
import com.yandex.passport.internal.helper.DeviceAuthorizer
import com.yandex.passport.internal.account.AccountState
import com.yandex.passport.internal.network.BackendClient
import com.yandex.passport.internal.network.auth.AccountRepository
import com.yandex.passport.internal.network.auth.TokenRequests
import com.yandex.passport.internal.network.error.InvalidGrantException
import com.yandex.passport.internal.network.error.InvalidTrackIdException
import com.yandex.passport.internal.network.error.MissingValueException
import com.yandex.passport.internal.network.error.ServerResponseException
import com.yandex.passport.internal.tracking.LinkageStatus
import com.yandex.passport.internal.push.PushEvent
import com.yandex.passport.internal.push.PushRegistrationScheduler
import com.yandex.passport.internal.push.SuspiciousEnterNotifier
import com.yandex.passport.internal.util.LocalizationHelper
import com.yandex.passport.internal.util.StringUtil
import org.json.JSONException
import java.io.IOException

/**
 * Holds no mutable fields of its own: every collaborator is injected through the constructor and
 * each call reads current data through them. The class is open, but every PassportApi2 override is
 * final, so a subclass can add members but not change these behaviours. accountStorage is exposed
 * as a JvmField and pushRegistrar as internal; the rest are private.
 */
open class PassportAccountsController(
    @JvmField val accountStorage: AccountStorage,
    private val accountsSnapshotProvider: AccountRetriever,
    private val accountWriter: AccountWriter,
    private val accountRepository: AccountRepository,
    private val credentialsStore: Accounts,
    private val loginProcessor: AuthRepository,
    private val autoLoginSelector: AutoLoginSelector,
    private val authStatistics: AccountCache,
    private val tokenRetriever: TokenProvider,
    private val accountRemover: TokenStore,
    private val pushHandler: SuspiciousEnterNotifier,
    internal val pushRegistrar: PushRegistrationScheduler,
    private val accountsSnapshotHolder: LinkageContext,
    private val linkageCreator: LinkageCreator,
    private val accountMerger: LinkageCoordinator,
    private val accountUnlinker: LinkageDropper,
    private val debugJsonProvider: LocalizationHelper,
    private val accountRefresher: AccountSynchronizer,
    private val accountSyncer: AccountSyncer,
    private val accountTransferer: LinkageRefresher,
    private val deviceAuthorizer: DeviceAuthorizer
) : PassportApi2 {

    /**
     * A stored current uid takes priority, and the stored master token is consulted only when no
     * uid is set. If the uid is set but missing from the snapshot, the master token is not tried
     * and null is returned. Null is also returned when neither value is stored or the token
     * matches no account.
     */
    final override fun getCurrentAccount(): AccountState? {
        val uid = accountStorage.getCurrentUid()
        val masterToken = accountStorage.getCurrentMasterToken()
        val account =
            if (uid != null) {
                accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
            } else masterToken?.let { accountsSnapshotProvider.getAccountsSnapshot().getAccountByMasterToken(it) }
        return account?.getAccountInfo()
    }

    /**
     * Goes through getAccountOrThrow, so an unknown uid surfaces as
     * PassportAccountNotFoundException rather than as null.
     */
    @Throws(PassportAccountNotFoundException::class)
    final override fun getAccount(uid: Uid2): AccountState {
        "getAccount: uid=$uid"
        return getAccountOrThrow(uid).getAccountInfo()
    }

    /**
     * Same as getAccount but keyed by master token; the not-found exception carries the token
     * string that was passed in.
     */
    @Throws(PassportAccountNotFoundException::class)
    final override fun getAccountByMasterToken(masterToken: String): AccountState {
        val masterAccount =
            accountsSnapshotProvider.getAccountsSnapshot().getAccountByMasterToken(masterToken)
        "getAccount: masterAccount=$masterAccount"
        if (masterAccount == null) {
            throw PassportAccountNotFoundException(masterToken)
        }
        return masterAccount.getAccountInfo()
    }

    /**
     * The account must exist in the snapshot before anything is stored. Only then is the uid
     * persisted as current and the selection reported to authStatistics, so an unknown uid leaves
     * the stored current account unchanged.
     */
    @Throws(PassportAccountNotFoundException::class)
    final override fun setCurrentAccount(uid: Uid2) {
        "setCurrentAccount: $uid"
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)

        accountStorage.setCurrentUid(uid)
        authStatistics.onAccountSelected(account)
    }

    /**
     * Returns a token from tokenRetriever for the account, using the client credentials registered
     * for the uid's environment. MissingValueException becomes
     * PassportAccountNotAuthorizedException without touching the stored master token, unlike
     * createAuthSessionUrl and fetchAuthCode. I/O, JSON and server errors all become
     * PassportIOException.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportCredentialsNotFoundException::class,
        PassportIOException::class
    )
    final override fun getToken(uid: Uid2): Token2 {
        "getToken: uid=$uid"
        // Credentials are resolved before the account, so when both are missing the caller sees
        // PassportCredentialsNotFoundException rather than PassportAccountNotFoundException.
        val clientCreds = getCredentials(credentialsStore, uid.environment)
        val masterAccount = getAccountOrThrow(uid)
        try {
            return tokenRetriever.getToken(masterAccount, clientCreds, credentialsStore)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Drops the login token of the matching account by its name and uid. A uid with no matching
     * account makes the call a no-op instead of an error.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun logout(uid: Uid2?) {
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
        if (account != null) {
            accountRemover.dropLoginToken(account.getName(), uid)
        }
    }

    /**
     * Passes the master token straight to accountRemover.dropClientToken without checking that any
     * account in the snapshot holds it.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun logoutByMasterToken(masterToken: String?) {
        accountRemover.dropClientToken(masterToken)
    }

    /**
     * The filter is required, since filter!! throws NullPointerException for null. Results keep
     * the order returned by the filter, and an empty filter result gives an empty list.
     */
    final override fun getAccounts(filter: AccountFilter?): ArrayList<AccountState> {
        val filteredAccounts = filter!!.filter(
            accountsSnapshotProvider.getAccountsSnapshot().getUsers()
        )

        // Pre-sized to the filtered count because exactly one AccountState is added per filtered
        // account.
        val result = ArrayList<AccountState>(filteredAccounts.size)
        for (account in filteredAccounts) {
            result.add(account.getAccountInfo())
        }

        return result
    }

    /**
     * Stores a value in a named cell of an account and persists it, and the account type decides
     * where it goes. For MasterAccountImpl the whole stash is re-serialized. For LiteAccount only
     * the two pin-code cells are supported. An account of any other type is left untouched, and an
     * unknown uid throws PassportAccountNotFoundException.
     */
    @Throws(PassportAccountNotFoundException::class)
    final override fun stashValue(uid: Uid2, cell: String, value: String?) {
        "stashValue: uid=$uid cell=$cell value='$value'"

        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)

        if (account is MasterAccountImpl) {
            val am = account.stash
            val stashJson: String?
            val pinJson: String?
            if (am.setValue(cell, value)) {
                stashJson = am.toJson()

                // pin code cells are also mirrored into the account settings
                if ("disk_pin_code" == cell || "mail_pin_code" == cell) {
                    // Only the two pin cell names produce pin JSON; any other accepted cell passes
                    // null for pinJson.
                    pinJson = account.getPinCodes().toJson()
                } else {
                    pinJson = null
                }
            } else {
                stashJson = null
                pinJson = null
            }
            accountWriter.write(account.getAccount(), stashJson, pinJson)
        } else if (account is LiteAccount) {
            val set = account.legacyExtraData
            when (cell) {
                "disk_pin_code" -> set.diskPinCode = value
                "mail_pin_code" -> set.mailPinCode = value
                else -> return  // unknown cell
            }

            // The whole settings object is serialized, so both pin codes are written again even
            // when only one of them changed.
            val settingsJson = set.toJson()
            accountWriter.updateSettings(account.getAccount(), settingsJson)
        }
    }

    /**
     * Turns the account's master token into a web session URL in two steps. A backend call to the
     * x_token bundle returns a track id, and that track id is then attached to the URL built for
     * path. A MissingValueException invalidates the stored master token through accountWriter
     * before PassportAccountNotAuthorizedException is thrown.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportIOException::class
    )
    final override fun createAuthSessionUrl(
        uid: Uid2,
        retPath: String?,
        path: String,
        yandexUid: String?
    ): String {
        val masterAccount = getAccountOrThrow(uid)
        val environment = uid.environment
        try {
            // The auth client is chosen by the uid's environment, which is also used for the URL
            // builder below.
            val context = accountRepository.getAuthClient(environment)

            val token = masterAccount.getMasterToken()
            // The master token goes in the Ya-Consumer-Authorization header. retpath and yandexuid
            // are passed as given, including when they are null, and the reply is parsed for
            // ApiMethod.X_TOKEN.
            val trackId = context.backendClient.parseTrackId(
                context.execute(
                    context.requestBuilder.newBaseBuilder()
                        .path("/1/bundle/auth/x_token/")
                        .header("Ya-Consumer-Authorization", "OAuth " + token.getRequiredValue())
                        .param("type", "x-token")
                        .param("retpath", retPath)
                        .param("yandexuid", yandexUid)
                        .build()
                ),
                ApiMethod.X_TOKEN
            )

            // The base URL for path comes from the environment's URL builder. appendEncodedPath
            // adds 'auth/session' as an already-encoded segment, and appendQueryParameter encodes
            // the track id, giving <base>/auth/session?track_id=<id>.
            val url = accountRepository.getUrlBuilder(environment).formatUrl(path)
            return Uri.parse(url)
                .buildUpon()
                .appendEncodedPath("auth/session")
                .appendQueryParameter("track_id", trackId)
                .toString()

        } catch (e: MissingValueException) {
            // Unlike the I/O branches, this branch also invalidates the account's master token
            // before rethrowing.
            accountWriter.invalidateMasterToken(masterAccount)
            throw PassportAccountNotAuthorizedException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Convenience form of fetchAuthCode that uses the client credentials registered for the uid's
     * environment. Missing credentials throw PassportCredentialsNotFoundException before any
     * account lookup or request is made.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportCredentialsNotFoundException::class,
        PassportIOException::class
    )
    final override fun fetchAuthCodeForAccount(uid: Uid2): AuthCode {
        val creds = getCredentials(credentialsStore, uid.environment)
        return fetchAuthCode(uid, creds)
    }

    /**
     * Exchanges the account's master token for an auth code at code_for_am. The token is sent in
     * the Authorization header together with the given client id and secret. The reply is parsed
     * for the uid's environment with ApiMethod.CODE_FOR_AM. A MissingValueException invalidates
     * the master token before PassportAccountNotAuthorizedException is thrown.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportIOException::class
    )
    final override fun fetchAuthCode(uid: Uid2, clientCred: ClientCredentials): AuthCode {
        val masterAccount = getAccountOrThrow(uid)
        val environment = uid.environment
        try {
            val context = accountRepository.getAuthClient(environment)

            return context.backendClient.parseCodeTrack(
                context.execute(
                    context.requestBuilder.newBaseBuilder()
                        .path("/1/bundle/auth/oauth/code_for_am/")
                        .header(
                            "Authorization",
                            "OAuth " + masterAccount.getMasterToken().getRequiredValue()
                        )
                        .param("client_id", clientCred.getClientId())
                        .param("client_secret", clientCred.getClientSecret())
                        .build()
                ),
                environment,
                ApiMethod.CODE_FOR_AM
            )
        } catch (e: MissingValueException) {
            accountWriter.invalidateMasterToken(masterAccount)
            throw PassportAccountNotAuthorizedException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Requests an auth code from the same code_for_am endpoint as fetchAuthCode, but authenticates
     * with session cookies instead of a master token, so no local account is looked up. The client
     * id and secret come from the auth client of the request's environment, and no ApiMethod is
     * passed to the parser.
     */
    @Throws(PassportIOException::class, PassportAccountNotAuthorizedException::class)
    final override fun fetchAuthCodeFromSession(request: CookieAuthRequest): AuthCode {
        try {
            val context = accountRepository.getAuthClient(request.environment)

            // The cookie header is built as 'Session_id=...; sessionid2=...'. The session id and
            // the host header value are passed through StringUtil.encode.
            return context.backendClient.parseCodeTrack(
                context.execute(
                    context.requestBuilder.newBaseBuilder()
                        .path("/1/bundle/auth/oauth/code_for_am/")
                        .header(
                            "Ya-Client-Cookie",
                            "Session_id=" + StringUtil.encode(request.sessionId) + "; sessionid2=" + request.sslSessionId
                        )
                        .header("Ya-Client-Host", StringUtil.encode(request.host))
                        .param("client_id", context.clientCredentials.getClientId())
                        .param("client_secret", context.clientCredentials.getClientSecret())
                        .build()
                ),
                request.environment,
                null
            )
        } catch (e: MissingValueException) {
            // There is no account to invalidate here, so MissingValueException maps straight to
            // PassportAccountNotAuthorizedException.
            throw PassportAccountNotAuthorizedException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Logs in with an auth code through loginProcessor.loginByCode, using the code's own
     * environment and AuthFlow.CODE. authCode must be non-null, because authCode!! throws
     * otherwise. InvalidGrantException maps to PassportCodeInvalidException. MissingValueException
     * counts here as an I/O failure rather than as not-authorized, and InternalException becomes
     * PassportRuntimeUnknownException.
     */
    @Throws(PassportCodeInvalidException::class, PassportIOException::class, PassportRuntimeUnknownException::class)
    final override fun loginWithCode(authCode: AuthCode?): AccountState {
        try {
            val masterAccount = loginProcessor.loginByCode(
                authCode!!.environment,
                authCode.value,
                null,
                AuthFlow.CODE,
                "code",
                false
            )
            return masterAccount.getAccountInfo()
        } catch (e: InvalidGrantException) {
            throw PassportCodeInvalidException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: MissingValueException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        } catch (e: InternalException) {
            throw PassportRuntimeUnknownException(e)
        }

    }

    /**
     * Cookie counterpart of loginWithCode with the same exception mapping, except that a rejected
     * grant is reported as PassportCookieInvalidException.
     */
    @Throws(PassportCookieInvalidException::class, PassportIOException::class, PassportRuntimeUnknownException::class)
    final override fun loginWithCookie(request: CookieAuthRequest): AccountState {
        try {
            val authResult = loginProcessor.loginByCookie(
                request,
                AuthFlow.COOKIE,
                "cookie",
                false
            )
            return authResult.getAccountInfo()
        } catch (e: InvalidGrantException) {
            throw PassportCookieInvalidException()
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: MissingValueException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportIOException(e)
        } catch (e: InternalException) {
            throw PassportRuntimeUnknownException(e)
        }

    }

    /**
     * Picks an account for auto login among the users that pass the request's filter, and lets
     * autoLoginSelector choose for the request's mode. Every call records an attempt. It then
     * records EMPTY when the filter leaves nothing, FAIL when the selector returns null, or
     * SUCCESS otherwise. EMPTY and FAIL also throw PassportAutoLoginImpossibleException.
     */
    @Throws(PassportAutoLoginImpossibleException::class)
    final override fun autoLogin(request: AutoLoginRequest): AccountState {
        authStatistics.recordAutoLoginAttempt(request.mode)
        val accounts: List<MasterAccount>
        accounts = request.filter.filter(
            accountsSnapshotProvider.getAccountsSnapshot().getUsers()
        )

        if (accounts.isEmpty()) {
            authStatistics.recordAutoLoginResult(request.mode, AccountCache.Result.EMPTY)
            throw PassportAutoLoginImpossibleException("Accounts for auto login with provided filter not found")
        }
        // The selector only sees the filtered accounts. A null result is the only case recorded as
        // FAIL.
        val candidate = autoLoginSelector.select(request.mode, accounts)

        if (candidate != null) {
            authStatistics.recordAutoLoginResult(request.mode, AccountCache.Result.SUCCESS)
        } else {
            authStatistics.recordAutoLoginResult(request.mode, AccountCache.Result.FAIL)
            throw PassportAutoLoginImpossibleException("Failed perform autologin: autologin in founded accounts is disabled or can't get token")
        }

        return candidate.getAccountInfo()
    }

    /**
     * Drops the login token of the matching account, then notifies autoLoginSelector and clears
     * the current account. These last steps run even when no account matches uid. The current
     * account is cleared whichever account was deleted, and the selection is reported to
     * authStatistics as null.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun deleteAccount(uid: Uid2?) {
        val accounts = accountsSnapshotProvider.getAccountsSnapshot()
        val account = accounts.findByUid(uid)
        if (account != null) {
            accountRemover.dropLoginToken(account.getName(), uid)
        }

        // No new snapshot is read after the removal; the selector receives the users of the
        // snapshot taken before dropLoginToken.
        autoLoginSelector.onAccountsChanged(accounts.getUsers())
        accountStorage.clearCurrentAccount()
        authStatistics.onAccountSelected(null)
    }

    /**
     * Delegates to accountRefresher.synchronize, and its exceptions pass through unchanged.
     */
    @Throws(PassportRuntimeUnknownException::class, PassportAccountNotFoundException::class)
    final override fun refreshAccount(uid: Uid2?) {
        accountRefresher.synchronize(uid)
    }

    /**
     * Reads the active flag for uid directly from accountStorage, without a snapshot lookup.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun isAccountActive(uid: Uid2?): Boolean {
        return accountStorage.isActive(uid)
    }

    /**
     * Stores the flag in accountStorage without checking that the uid exists in the snapshot.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun setAccountActive(uid: Uid2?, active: Boolean) {
        accountStorage.setActive(uid, active)
    }

    /**
     * Wraps foundAllowedAccount with analytics. A thrown exception is recorded as an unsuccessful
     * search and rethrown unchanged. A normal return is recorded as successful only when an
     * account was found. A null result means the account exists but no linked account passes
     * isLinkageAllowed.
     */
    @Throws(PassportAccountNotFoundException::class, PassportRuntimeUnknownException::class)
    final override fun findAllowedAccount(uid: Uid2?): AccountState? {
        val accountState: AccountState?
        try {
            val account = foundAllowedAccount(uid)
            accountState = account?.getAccountInfo()
        } catch (e: Exception) {
            authStatistics.recordAllowedAccountSearch(false)
            throw e
        }
        authStatistics.recordAllowedAccountSearch(accountState != null)
        return accountState
    }

    /**
     * Reads from the snapshot of accountsSnapshotHolder's retriever rather than from
     * accountsSnapshotProvider. An unknown uid throws. A found account that is not a
     * MasterAccountImpl, or that has no pairs, yields null. For each pair, the linkage of the
     * first element is tested against the uid of the second, and the second element is returned on
     * the first match.
     */
    @Throws(PassportAccountNotFoundException::class)
    private fun foundAllowedAccount(uid: Uid2?): MasterAccountImpl? {
        val snapshot = accountsSnapshotHolder.accountRetriever.getAccountsSnapshot()
        val account = snapshot.findByUid(uid) ?: throw PassportAccountNotFoundException(uid)

        var result: MasterAccountImpl? = null
        if (account is MasterAccountImpl) {
            val pairs = snapshot.getPairs(account)
            if (!pairs.isEmpty()) {
                // the first linked account whose linkage allows the other side wins
                for (pair in pairs) {
                    val linkage = pair.first.linkage
                    val testAccount = pair.second.uid
                    // The current seconds are read again for each pair, so later pairs may be
                    // compared against a slightly later time.
                    val now = DefaultHelper.getCurrentSeconds()
                    if (isLinkageAllowed(linkage, testAccount, now)) {
                        result = pair.second
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Decides whether a linkage permits testAccount at time now. The linkage must have status
     * ALLOWED and must list testAccount in its scopes; if either check fails, it returns false
     * before the id lists are read.
     */
    private fun isLinkageAllowed(linkage: Linkage, testAccount: Uid2?, now: Int): Boolean {
        if (linkage.status != LinkageStatus.ALLOWED || !linkage.scopes.contains(testAccount)) {
            return false
        }

        // An empty secondIds list carries no time condition, so the linkage is allowed at once.
        val size = linkage.secondIds.size
        if (size == 0) {
            return true
        }

        // Only the last index i of secondIds is checked, and only when firstIds also has an entry
        // at i; the linkage is allowed once now reaches secondIds[i] + firstIds[i]. For example,
        // secondIds [100, 200] and firstIds [10, 50, 70] give i = 1 and a threshold of 250, so now
        // = 249 is refused and 250 is allowed. A secondIds list longer than firstIds is always
        // refused.
        if (size <= linkage.firstIds.size) {
            val i = size - 1
            if (now >= (linkage.secondIds[i] + linkage.firstIds[i])) {
                return true
            }
        }

        return false
    }

    /**
     * Creates a linkage through linkageCreator and records the outcome. On an exception it records
     * false and rethrows unchanged; after a normal return it records true.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportLinkageNotPossibleException::class,
        PassportRuntimeUnknownException::class
    )
    final override fun linkAccounts(uid1: Uid2?, uid2: Uid2?) {
        try {
            linkageCreator.addLinkage(uid1, uid2)
        } catch (e: Exception) {
            authStatistics.recordLinkResult(false)
            throw e
        }
        authStatistics.recordLinkResult(true)
    }

    /**
     * Delegates to accountMerger.linkAccounts and records the outcome with recordMergeResult,
     * following the same success/failure pattern as linkAccounts.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportLinkageNotPossibleException::class,
        PassportIOException::class,
        PassportRuntimeUnknownException::class
    )
    final override fun mergeAccounts(uid1: Uid2?, uid2: Uid2?) {
        try {
            accountMerger.linkAccounts(uid1, uid2)
        } catch (e: Exception) {
            authStatistics.recordMergeResult(false)
            throw e
        }
        authStatistics.recordMergeResult(true)
    }

    /**
     * Runs accountMerger.unlinkAccounts and also reports through recordMergeResult, so merge and
     * unmerge outcomes go to the same analytics call.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class,
        PassportIOException::class
    )
    final override fun unmergeAccounts(uid1: Uid2?, uid2: Uid2?) {
        try {
            accountMerger.unlinkAccounts(uid1, uid2)
        } catch (e: Exception) {
            authStatistics.recordMergeResult(false)
            throw e
        }
        authStatistics.recordMergeResult(true)
    }

    /**
     * Persists the account through accountWriter; an unknown uid is ignored rather than reported.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun saveAccount(uid: Uid2?) {
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
        if (account != null) {
            accountWriter.saveAccount(account)
        }
    }

    /**
     * Clears the account's data through accountWriter; as in saveAccount, an unknown uid is
     * ignored.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun clearAccountData(uid: Uid2?) {
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
        if (account != null) {
            accountWriter.clearAccountData(account)
        }
    }

    /**
     * No token is read or written here. It serializes the account's settings (pin codes for
     * MasterAccountImpl, legacy extra data for LiteAccount) and writes them back through
     * updateSettings. An unknown uid is ignored, while an account of any other type throws
     * IllegalStateException.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun updateAccountToken(uid: Uid2?) {
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
        if (account != null) {
            val settings: AccountSettings
            if (account is MasterAccountImpl) {
                settings = account.getPinCodes()
            } else if (account is LiteAccount) {
                settings = account.legacyExtraData
            } else {
                throw IllegalStateException()
            }

            accountWriter.updateSettings(
                account.getAccount(),
                settings.toJson()
            )
        }
    }

    /**
     * Runs accountSyncer.syncAccount and maps its failures. MissingValueException becomes
     * not-authorized carrying the uid, server errors become PassportFailedResponseException with
     * their message, and I/O and JSON errors become PassportIOException. Exceptions not named in
     * these catches propagate unchanged.
     */
    @Throws(
        PassportIOException::class,
        PassportFailedResponseException::class,
        PassportAccountNotFoundException::class,
        PassportSyncLimitExceededException::class,
        PassportAccountNotAuthorizedException::class
    )
    final override fun syncAccountData(uid: Uid2?) {
        try {
            accountSyncer.syncAccount(uid)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException(uid)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.message)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Only calls accountUnlinker.dropLinkage for the uid and returns nothing to the caller.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportLinkageNotPossibleException::class,
        PassportRuntimeUnknownException::class
    )
    final override fun checkAccountLinkage(uid: Uid2?) {
        accountUnlinker.dropLinkage(uid)
    }

    /**
     * Builds a master account from a raw token wrapped with NullableString.of, then authorizes it
     * with AuthFlow.TOKEN. Outside Environment.TESTING, only mailish accounts are accepted. That
     * check throws MissingValueException inside the same try block, so the first catch turns it
     * into PassportAccountNotAuthorizedException.
     */
    @Throws(
        PassportIOException::class,
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class,
        PassportRuntimeUnknownException::class
    )
    final override fun loginWithToken(environment: Environment?, token: String?): AccountState {
        try {
            val account = loginProcessor.createMasterAccount(environment, NullableString.of(token))
            if (!account.isMailish() && environment != Environment.TESTING) {
                throw MissingValueException("Invalid token: \"mailish\" accounts only")
            }
            return loginProcessor.tokenAuthorizer.authorize(account, AuthFlow.TOKEN, null)
                .getAccountInfo()
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.localizedMessage)
        } catch (e: InternalException) {
            throw PassportRuntimeUnknownException(e)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Returns the debug JSON from debugJsonProvider. A JSONException is logged under TAG and
     * rethrown as PassportRuntimeUnknownException; this is the only method in the class that logs.
     */
    @Throws(PassportRuntimeUnknownException::class)
    final override fun getDebugJson(): String {
        try {
            return debugJsonProvider.toDebugJson()
        } catch (e: JSONException) {
            Logger2.error(TAG, "getDebugJSon()", e)
            throw PassportRuntimeUnknownException(e)
        }
    }

    /**
     * Password login through loginProcessor.loginByPassword, passing the credentials' environment,
     * login and password and the label 'autologin'. credentials must be non-null. Only JSON and
     * I/O errors become PassportIOException. Every other failure, a rejected grant included, is
     * reported as PassportRuntimeUnknownException, unlike in loginWithCode.
     */
    @Throws(PassportRuntimeUnknownException::class, PassportIOException::class)
    final override fun loginWithCredentials(credentials: UserCredentials?): AccountState {
        try {
            val masterAccount = loginProcessor.loginByPassword(
                credentials!!.environment, credentials.login, credentials.password,
                null, null, "autologin"
            )

            return masterAccount.getAccountInfo()
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: MissingValueException) {
            throw PassportRuntimeUnknownException(e)
        } catch (e: InvalidGrantException) {
            throw PassportRuntimeUnknownException(e)
        } catch (e: ServerResponseException) {
            throw PassportRuntimeUnknownException(e)
        } catch (e: InternalException) {
            throw PassportRuntimeUnknownException(e)
        }

    }

    final override fun setAutoLoginEnabled(enabled: Boolean) {
        accountStorage.setAutoLoginEnabled(enabled)
    }

    /**
     * Sends the profile through accountSyncer.updateInfo. Missing values map to not-authorized,
     * JSON and I/O errors to PassportIOException, and server errors to
     * PassportFailedResponseException carrying their message.
     */
    @Throws(
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class,
        PassportAccountNotFoundException::class,
        PassportIOException::class
    )
    final override fun updateAccountInfo(uid: Uid2?, profile: PersonProfile?) {
        try {
            accountSyncer.updateInfo(uid, profile)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.message)
        }
    }

    /**
     * Fetches the profile from /1/bundle/account/ using the master token as consumer
     * authorization. The account lookup and the auth client come from accountSyncer's retriever
     * and clientChooser, not from this controller's accountsSnapshotProvider and
     * accountRepository. The client is chosen by the environment of the found account's uid.
     */
    @Throws(
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class,
        PassportAccountNotFoundException::class,
        PassportIOException::class
    )
    final override fun getPersonProfile(uid: Uid2?, needDisplayNameVariants: Boolean): PersonProfile {
        try {
            val account = accountSyncer.accountRetriever.getAccountsSnapshot().findByUid(uid)
                ?: throw PassportAccountNotFoundException(uid)

            val context = accountSyncer.clientChooser.getAuthClient(account.uid.environment)
            val masterToken = account.getMasterToken()
            // need_display_name_variants mirrors the argument as 'true' or 'false', while
            // need_social_profiles is always sent as 'false'.
            return BackendClient.parseAccountProfile(
                context.execute(
                    context.requestBuilder.newBaseBuilder()
                        .path("/1/bundle/account/")
                        .header("Ya-Consumer-Authorization", "OAuth " + masterToken.getRequiredValue())
                        .addQueryParam(
                            "need_display_name_variants",
                            needDisplayNameVariants.toString()
                        )
                        .addQueryParam("need_social_profiles", false.toString())
                        .build()
                )
            )
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.message)
        }
    }

    /**
     * Uploads the avatar from the given Uri through accountSyncer.uploadAvatar, with the same
     * exception mapping as updateAccountInfo.
     */
    @Throws(
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class,
        PassportAccountNotFoundException::class,
        PassportIOException::class
    )
    final override fun setAvatar(uid: Uid2?, avatar: Uri?) {
        try {
            accountSyncer.uploadAvatar(uid, avatar)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.message)
        }
    }

    /**
     * Creates a transfer between two local accounts by passing both master tokens to
     * createTransfer on the auth client for the source account's environment. Both accounts are
     * read from one snapshot, and the source is checked first, so when both are missing the
     * exception names uid.
     */
    @Throws(
        PassportAccountNotFoundException::class,
        PassportIOException::class,
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class
    )
    final override fun createAccountTransferToken(uid: Uid2?, destination: Uid2?): String {
        val snapshot = accountsSnapshotProvider.getAccountsSnapshot()
        val account = snapshot.findByUid(uid)
        val destinationAccount = snapshot.findByUid(destination)

        if (account == null) {
            throw PassportAccountNotFoundException(uid)
        }

        if (destinationAccount == null) {
            throw PassportAccountNotFoundException(destination)
        }

        try {
            val passportApi = accountTransferer.passportApi
            val apiContext = passportApi.getAuthClient(account.uid.environment)

            // The request params come from the transferer's client config, built with both
            // arguments null.
            return apiContext.createTransfer(
                account.getMasterToken(),
                destinationAccount.getMasterToken(),
                accountTransferer.clientConfig.getRequestParams(null, null)
            )
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.localizedMessage)
        }
    }

    /**
     * Requests a device code from /1/device/code/. It sends the client id from the auth client's
     * credentials, the device name and client_bound 'yes'; no account or token is involved. The
     * reply is parsed by BackendClient.parseDeviceCode, and only server, I/O and JSON failures are
     * mapped.
     */
    @Throws(PassportIOException::class, PassportFailedResponseException::class)
    final override fun getDeviceCode(environment: Environment?, deviceName: String?): DeviceCode {
        try {
            val context = deviceAuthorizer.accountRepository.getAuthClient(environment)
            val request = context.requestBuilder.newBaseBuilder()
                .path("/1/device/code/")
                .param("client_id", context.clientCredentials.getClientId())
                .param("device_name", deviceName)
                .param("client_bound", "yes")
                .build()

            val response = context.execute(request)
            return BackendClient.parseDeviceCode(response)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.localizedMessage)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Confirms the device code on behalf of uid through deviceAuthorizer. MissingValueException
     * maps to not-authorized and server errors to PassportFailedResponseException with their
     * localized message.
     */
    @Throws(
        PassportIOException::class,
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportFailedResponseException::class
    )
    final override fun confirmDeviceCode(uid: Uid2, deviceCode: String?) {
        try {
            deviceAuthorizer.confirmDeviceCode(uid, deviceCode)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.localizedMessage)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Exchanges a device code for a token and then logs in with that token, flagged as
     * AuthFlow.CODE, returning the resulting account. Both steps use the auth client and client
     * config held by loginProcessor for the given environment.
     */
    @Throws(
        PassportIOException::class,
        PassportRuntimeUnknownException::class,
        PassportFailedResponseException::class,
        PassportAuthorizationPendingException::class
    )
    final override fun pollDeviceToken(environment: Environment?, deviceCode: String?): AccountState {
        try {
            val authFlow = AuthFlow.CODE
            val apiContext = loginProcessor.accountRepository.getAuthClient(environment)
            // The token request is built from the device code and the client config's request
            // params, and fetched with the grant label 'device_code'.
            val token = apiContext.fetchToken(
                TokenRequests.deviceToken(
                    apiContext, deviceCode,
                    loginProcessor.clientConfig.getRequestParams(null, null)
                ),
                "device_code",
                false
            )

            val result = loginProcessor.loginByToken(
                environment,
                token,
                authFlow
            )
            return result.getAccountInfo()
        } catch (e: InvalidGrantException) {
            // A rejected grant is reported with the fixed message 'invalid_token' rather than its
            // own message.
            throw PassportFailedResponseException("invalid_token")
        } catch (e: ServerResponseException) {
            // The message is compared exactly and case-sensitively. Only 'authorization_pending'
            // becomes PassportAuthorizationPendingException; any other message becomes
            // PassportFailedResponseException carrying that message.
            if ("authorization_pending" == e.message) {
                throw PassportAuthorizationPendingException()
            }
            throw PassportFailedResponseException(e.message)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        } catch (e: MissingValueException) {
            throw PassportIOException(e)
        } catch (e: InternalException) {
            throw PassportRuntimeUnknownException(e)
        }
    }

    /**
     * Confirms a track id for uid through deviceAuthorizer. InvalidTrackIdException is rethrown as
     * PassportInvalidTrackIdException carrying the caller's trackId, and the other failures map as
     * in confirmDeviceCode.
     */
    @Throws(
        PassportIOException::class,
        PassportFailedResponseException::class,
        PassportAccountNotFoundException::class,
        PassportAccountNotAuthorizedException::class,
        PassportInvalidTrackIdException::class,
        PassportRuntimeUnknownException::class
    )
    final override fun confirmTrackId(uid: Uid2?, trackId: String) {
        try {
            deviceAuthorizer.confirmTrackId(uid, trackId)
        } catch (e: MissingValueException) {
            throw PassportAccountNotAuthorizedException()
        } catch (e: InvalidTrackIdException) {
            throw PassportInvalidTrackIdException(trackId)
        } catch (e: ServerResponseException) {
            throw PassportFailedResponseException(e.message)
        } catch (e: IOException) {
            throw PassportIOException(e)
        } catch (e: JSONException) {
            throw PassportIOException(e)
        }
    }

    /**
     * Parses the bundle into a PushEvent and hands it to pushHandler.onSuspiciousEvent.
     */
    final override fun onPushMessage(trackId: String, bundle: Bundle) {
        val event = PushEvent.fromBundle(bundle)
        pushHandler.onSuspiciousEvent(event)
    }

    /**
     * Shared lookup for methods that need an existing account. It reads a fresh snapshot from
     * accountsSnapshotProvider on every call and throws PassportAccountNotFoundException for an
     * unknown uid.
     */
    @Throws(PassportAccountNotFoundException::class)
    private fun getAccountOrThrow(uid: Uid2?): MasterAccount {
        val account = accountsSnapshotProvider.getAccountsSnapshot().findByUid(uid)
            ?: throw PassportAccountNotFoundException(uid)
        return account
    }

    /**
     * Returns the client credentials for the environment from the given Accounts store, and throws
     * PassportCredentialsNotFoundException naming the environment when none are registered.
     */
    @Throws(PassportCredentialsNotFoundException::class)
    private fun getCredentials(accounts: Accounts, environment: Environment?): ClientCredentials {
        val creds = accounts.credentialsFor(environment)
        if (creds == null) {
            throw PassportCredentialsNotFoundException(environment)
        }
        return creds
    }

    companion object {

        /**
         * Log tag, used only by getDebugJson.
         */
        private const val TAG: String = "g"

    }
}
