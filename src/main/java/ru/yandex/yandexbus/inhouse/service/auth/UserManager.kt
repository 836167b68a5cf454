/*
 * Keeps the current user as a stream, seeded once from the persisted uid and then updated through
 * the passport facade. initialUser reads the saved uid on the worker scheduler, builds an
 * Authorized user, and falls back to Unauthorized when there is no uid or on any error. users()
 * pushes that value into the BehaviorSubject only if nothing was emitted first. Updates and
 * logouts do their passport work on the worker scheduler, then switch to the events scheduler
 * before emitting into the subject. A broadcast subscription created at construction reacts to
 * token-change and account-removal events for the signed-in account.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast.RxBroadcast
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Schedulers are injectable; the public constructor uses the main thread for events and io for
 * work.
 */
class UserManager private constructor(context: Context, private val passportFacade: PassportFacade,
                                      private val eventsScheduler: Scheduler,
                                      private val workerScheduler: Scheduler) {

    constructor(context: Context, facade: PassportFacade)
            : this(context, facade, AndroidSchedulers.mainThread(), Schedulers.io())

    private val persister = UserDataPersister(context, passportFacade)

    /**
     * cache() makes the saved-uid read and account load run at most once, however many times
     * users() is called.
     */
    private val initialUser = Single.fromCallable {
        persister.loadUser()
    }
            .subscribeOn(workerScheduler)
            .flatMap { uid ->
                if (uid != null) {
                    loadUser(uid)
                } else {
                    Single.just(User.Unauthorized)
                }
            }
            .onErrorReturn { User.Unauthorized }
            .observeOn(eventsScheduler)
            .cache()

    /**
     * Empty until the initial load, an update or a logout pushes a value.
     */
    private val users = BehaviorSubject.create<User>()

    init {
        IntentFilter().apply {
            addAction("com.yandex.passport.client.TOKEN_CHANGED")
            addAction("com.yandex.passport.client.ACCOUNT_REMOVED")
        }.let {
            // withLatestFrom drops any broadcast that arrives while users has no value yet,
            // because there is no user to pair it with.
            RxBroadcast.rxBroadcast(context, it)
        }.withLatestFrom(users, { intent, user ->
            intent to user
        }).subscribe { (intent, user) ->
            val uid = intent.extras?.let { PassportUid.Factory.fromExtras(it).toUid() }
            // Only broadcasts about the currently signed-in account are handled
            if (user is User.Authorized && user.id == uid) {
                // The filter registers only these two actions.
                when (intent.action) {
                    "com.yandex.passport.client.TOKEN_CHANGED" -> onTokenChanged(uid!!)
                    "com.yandex.passport.client.ACCOUNT_REMOVED" -> onAccountRemoved(uid!!)
                    else -> throw IllegalArgumentException("action ${intent.action} not registered")
                }
            }
        }
    }

    fun users(): Observable<User> {
        // The inner check keeps a late initial user from overwriting a value that an update or
        // logout already pushed while the load was running.
        if (!users.hasValue()) {
            initialUser.subscribe {
                if (!users.hasValue()) {
                    users.onNext(it)
                }
            }
        }
        // New subscribers get the latest user at once, and equal consecutive users are emitted
        // only once.
        return users.distinctUntilChanged()
    }

    /**
     * Lists the uids of the accounts the facade returns, loading them on the worker scheduler.
     */
    fun uids(): Single<List<Uid>> = Single.fromCallable(PassportFacadeLoadAccountsClosure(passportFacade))
            .subscribeOn(workerScheduler)
            .map(UserManagerUidsClosure)

    /**
     * The uid is saved before the switch to the events scheduler, so it is persisted before the
     * subject emits.
     */
    internal fun updateUser(uid: Uid): Single<User.Authorized> {
        return loadUser(uid)
                .doOnSuccess({ authorized -> persister.saveUser(authorized.id) })
                .observeOn(eventsScheduler)
                .doOnSuccess({ authorized -> users.onNext(authorized) })
    }

    /**
     * Drops the old token first so that the reload fetches a new one; the uid is not persisted
     * again because it is unchanged.
     */
    fun updateToken(uid: Uid, token: Token.Valid): Completable {
        return passportFacade.dropToken(token.value)
                .subscribeOn(workerScheduler)
                .andThen(loadUser(uid))
                .observeOn(eventsScheduler)
                .doOnSuccess({ authorized -> users.onNext(authorized) })
                .toCompletable()
    }

    /**
     * first() takes the current user and waits for the initial load if needed; an unauthorized
     * user completes without doing anything.
     */
    fun logoutCurrent(): Completable {
        return users()
                .first()
                .flatMapCompletable { user ->
                    if (user is User.Authorized) {
                        return@flatMapCompletable logout(user.id)
                    }

                    return@flatMapCompletable Completable.complete()
                }
                .toCompletable()
                .observeOn(eventsScheduler)
    }

    /**
     * The saved uid is cleared before Unauthorized is emitted.
     */
    private fun logout(uid: Uid): Completable {
        return Completable.fromAction(PassportFacadeLogoutClosure(passportFacade, uid))
                .subscribeOn(workerScheduler)
                .doOnCompleted { persister.saveUser(null) }
                .observeOn(eventsScheduler)
                .doOnCompleted { users.onNext(User.Unauthorized) }
    }

    /**
     * Account and token are requested on the worker scheduler and combined by zip, so a failure in
     * either one fails the result.
     */
    private fun loadUser(uid: Uid): Single<User.Authorized> {
        return Single.zip(
                passportFacade.getAccount(uid)
                        .subscribeOn(workerScheduler),
                token(uid),
                { account, token -> account to token })
                .map { (account, token) ->
                    val avatarUrl = account.avatarUrl
                    // A missing avatar url gives a null avatar.
                    val avatarUri = if (avatarUrl != null) Uri.parse(avatarUrl) else null

                    User.Authorized(
                            id = uid,
                            token = token,
                            displayName = account.primaryDisplayName,
                            email = account.nativeDefaultEmail,
                            avatar = avatarUri,
                            hasPlus = account.hasPlus()
                    )
                }
    }

    private fun token(uid: Uid): Single<out Token> {
        return passportFacade.receiveAuthToken(uid)
                .subscribeOn(workerScheduler)
                .map<Token> { Token.Valid(it) }
                .onErrorResumeNext { error ->
                    if (error is PassportAccountNotAuthorizedException) {
                        // A not-authorized error still yields an Authorized user, holding
                        // Token.Invalid; other errors propagate.
                        Single.just(Token.Invalid)
                    } else {
                        Single.error<Token>(error)
                    }
                }
    }

    /**
     * Checks the current user again, since it may have changed after the broadcast; an invalid
     * token is left alone.
     */
    private fun onTokenChanged(uid: Uid) {
        users()
                .first()
                .flatMapCompletable { user ->
                    if (user is User.Authorized && user.id == uid) {
                        (user.token as? Token.Valid)
                                ?.let { updateToken(user.id, it) }
                                ?: Completable.complete()
                    } else {
                        Completable.error(IllegalStateException("user changed, current is $user,"
                                + " token changed for $uid"))
                    }
                }
                .toCompletable()
                .subscribe(
                        { Timber.d("user $uid successfully refreshed after token change") },
                        { error -> Timber.e(error, "failed to refresh user $uid after token change") }
                )
    }

    /**
     * Logs the removed account out and records success or failure.
     */
    private fun onAccountRemoved(uid: Uid) {
        logout(uid)
                .subscribe(
                        { Timber.d("logged out from $uid because of account removal") },
                        { error -> Timber.e(error, "unexpected failure on logout") }
                )
    }
}
