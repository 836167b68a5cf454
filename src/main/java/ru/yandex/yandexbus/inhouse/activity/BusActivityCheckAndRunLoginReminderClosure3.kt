/*
 * Decides from a pair of flags whether to start the login flow: only when both are true does it
 * return the auth helper's login Single, with analytics and setting callbacks attached, as an
 * Observable; otherwise it returns an empty Observable.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper

import rx.Observable
import rx.Single
import rx.functions.Func1

internal class BusActivityCheckAndRunLoginReminderClosure3(internal val activity: BusActivity) : Func1<Pair<Boolean?, Boolean?>, Observable<*>> {
    override fun call(pair: Pair<Boolean?, Boolean?>): Observable<*> {
        val (first, hasAccounts) = pair
        return when {
            // A null first value throws NullPointerException; a null second value throws only when
            // first is true, because && short-circuits.
            first!! && hasAccounts!! -> activity.activityAuthHelper.login(activity)
                    .doOnSubscribe(BusActivityCheckAndRunLoginReminderClosure3x1(this))
                    .doOnSuccess(BusActivityCheckAndRunLoginReminderClosure3x2)
                    .doOnError(BusActivityCheckAndRunLoginReminderClosure3x3)
                    .toObservable()
            else -> Observable.empty<Any>()
        }
    }
}
