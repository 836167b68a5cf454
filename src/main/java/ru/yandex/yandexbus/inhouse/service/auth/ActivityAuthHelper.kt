/*
 * Runs the Passport login flows that need an activity. Each flow starts from the user UserManager
 * currently reports and shows Passport intents through RequestDispatcher only when needed. A
 * successful uid is then stored with updateUser. A declined screen becomes CancellationException,
 * which reLogin turns into a logout and auto login swallows by falling back to the current user.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportAutoLoginMode
import com.yandex.passport.api.PassportLoginResult
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException

import java.util.concurrent.CancellationException

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher

import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ActivityAuthHelper(private val passportFacade: PassportFacade,
                         internal val userManager: UserManager,
                         internal val requestDispatcher: RequestDispatcher) {
    /**
     * Takes only the first user emitted, so the result reflects the state at subscription time,
     * and it fails if users() completes without emitting.
     */
    internal fun currentUser(): Single<User> = userManager.users().first().toSingle()

    /**
     * An authorized user never triggers auto login. Otherwise the work goes to doTryAutoLogin,
     * whose errors are already turned into the current user.
     */
    fun tryAutoLogin(context: Context): Single<User> {
        return currentUser().flatMap { user ->
            when (user) {
                is User.Authorized -> {
                    Timber.d("already authorized, skipping auto login")
                    Single.just<User>(user)
                }
                else -> {
                    Timber.d("trying auto login")
                    doTryAutoLogin(context)
                }
            }
        }.doOnSubscribe { Timber.d("started auto login") }
    }

    /**
     * Any result code other than RESULT_OK, including the user backing out, fails with
     * CancellationException. On success the Passport uid is stored through updateUser.
     */
    internal fun handleLoginResult(intent: Intent): Single<User.Authorized> {
        return requestDispatcher.resultOf(intent).flatMap { (resultCode, data) ->
            if (resultCode == Activity.RESULT_OK) {
                val result = PassportLoginResult.Factory.from(data as Intent)
                val uid = result.uid.toUid()
                Timber.d("changing user with intent data, uid $uid")
                userManager.updateUser(uid)
            } else {
                Timber.d("uid request cancelled")
                Single.error<User.Authorized>(CancellationException())
            }
        }
    }

    /**
     * With a suggested uid the login intent is shown even if someone is already authorized, so the
     * account can be switched. Without one, an authorized user is returned unchanged.
     */
    fun login(context: Context, suggestedAccountUid: Uid? = null): Single<User.Authorized> {
        if (suggestedAccountUid != null) {
            return requestUidAndChangeUser(context, suggestedAccountUid).doOnSubscribe { Timber.d("started login to suggested $suggestedAccountUid") }
        }
        return currentUser().flatMap { user ->
            when (user) {
                is User.Authorized -> Single.just<User.Authorized>(user)
                else -> requestUidAndChangeUser(context, null)
            }
        }.doOnSubscribe { Timber.d("started generic login") }
    }

    /**
     * A cancelled login logs out the current user and completes, and any other error is passed on.
     */
    fun reLogin(context: Context, uid: Uid): Completable =
            login(context, uid).toCompletable().onErrorResumeNext(ActivityAuthHelperReLoginClosure(this))

    internal fun requestUidAndChangeUser(context: Context, uid: Uid?): Single<User.Authorized> {
        val intent = passportFacade.createLoginIntent(context, uid)
        return handleLoginResult(intent)
    }

    /**
     * Auto login accepts one or more accounts that match the facade's filter.
     */
    internal fun doTryAutoLogin(context: Context): Single<User> {
        val properties = Passport.createPassportAutoLoginPropertiesBuilder()
                .setFilter(passportFacade.filter)
                .setMode(PassportAutoLoginMode.ONE_OR_MORE_ACCOUNT)
                .build()
        // The Passport calls run on the io scheduler, while flatMap and any intent it launches
        // continue on the main thread.
        return Single
                .fromCallable(PassportFacadeTryAutoLoginClosure(passportFacade, context, properties))
                .map(PassportFacadeTryAutoLoginClosure2(passportFacade, context, properties))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { (suggestedUid, confirmationIntent) ->
                    if (confirmationIntent != null) {
                        Timber.d("auto login to $suggestedUid is to be confirmed")
                        confirmUserChangeOrLogout(suggestedUid, confirmationIntent)
                    } else {
                        Timber.d("logged in with smart-lock for passwords, changing user to $suggestedUid")
                        userManager.updateUser(suggestedUid)
                    }
                }
                .onErrorResumeNext { throwable ->
                    if (throwable is PassportAutoLoginRetryRequiredException) {
                        Timber.d("retrying auto login")
                        handleLoginResult(throwable.intent)
                    } else {
                        Single.error<User>(throwable)
                    }
                }
                .onErrorResumeNext { throwable ->
                    Timber.d(throwable, "error during auto login")
                    currentUser()
                }
    }

    /**
     * The user is switched before the confirmation is shown, so declining must log out again and
     * emit User.Unauthorized.
     */
    internal fun confirmUserChangeOrLogout(uid: Uid, confirmationIntent: Intent): Single<User> {
        return userManager.updateUser(uid).flatMap { user ->
            requestDispatcher.resultOf(confirmationIntent).flatMap { (resultCode) ->
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("login confirmed")
                    Single.just<User>(user)
                } else {
                    Timber.d("login cancelled, logging out")
                    userManager.logoutCurrent().andThen(Single.just<User>(User.Unauthorized))
                }
            }
        }
    }
}
