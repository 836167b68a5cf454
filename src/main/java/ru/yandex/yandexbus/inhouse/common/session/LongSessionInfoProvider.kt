package ru.yandex.yandexbus.inhouse.common.session

import android.app.Activity
import android.os.Bundle

import ru.yandex.yandexbus.inhouse.SchedulerProvider

import rx.Completable
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject
import rx.subscriptions.SerialSubscription

import timber.log.Timber

/**
 * Tracks a long session: it starts with the first freshly created activity and ends when the last
 * activity has been finished. Relies on activity lifecycle callbacks.
 * **/
class LongSessionInfoProvider(
    val activityLifecycleNotifier: ActivityLifecycleNotifier,
    private val storage: SessionInfoStorage,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Counts activities created without saved state and not yet destroyed while finishing.
     */
    private var sessionCount = 0

    val activityLifecycleListener = object : SimpleActivityLifecycleCallbacks() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // only track the actual first app launch, not some kind of activity restart (i.e. on Configuration changes)
            if (savedInstanceState == null) {
                sessionCount++

                if (sessionCount == 1) {
                    // we started a new session
                    onSessionStarted()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // check if the activity started the session has been finished by the user

            if (activity.isFinishing) {
                sessionCount--

                if (sessionCount == 0) {
                    // the app has been completely closed (all activities have been finished). This is basically the last activity
                    // destroyed on user action
                    onSessionFinished()
                }
            }
        }
    }

    private val sessionNumberSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    private val sessionNumberSubscription = SerialSubscription()

    private val sessionInfoSubject: BehaviorSubject<SessionInfo> = BehaviorSubject.create()

    private val sessionInfoEvents: Observable<SessionInfo> = sessionInfoSubject

    /**
     * @return never negative value
     * */
    private fun incrementSessionNumber(number: Long?): Long = when {
        // With no stored number, the first session is numbered 0.
        number == null -> 0
        // Saturates instead of overflowing into a negative value.
        number == Long.MAX_VALUE -> Long.MAX_VALUE
        else -> number + 1
    }

    private fun storeSessionNumber(number: Long) {
        sessionNumberSubject.onNext(number)

        // Replacing the subscription cancels any pending write, so the newest number is the one
        // that gets persisted.
        sessionNumberSubscription.set(
            Completable.fromAction { storage.setSessionNumber(number) }
                .subscribeOn(schedulerProvider.io)
                .subscribe({}, { Timber.e(it) })
        )
    }

    private fun onSessionStarted() {
        // read the stored number unless it is already known

        if (!sessionNumberSubject.hasValue()) {
            // Reads on the io scheduler and delivers the result on the main scheduler.
            Single.fromCallable { storage.getSessionNumber() }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ number ->
                    if (!sessionNumberSubject.hasValue()) {
                        // A number may already have been pushed while the read was in flight, so
                        // the stored value must not overwrite it.
                        sessionNumberSubject.onNext(number)
                    }
                }, { Timber.e(it) })
        }

        // when we have the value, we can emit it to other subscribers

        sessionNumberSubject.first().subscribe { number ->
            val newNumber = incrementSessionNumber(number)

            Timber.d("current session: $newNumber")

            // Marks the session active. For example, a stored 4 gives session 5.
            sessionInfoSubject.onNext(SessionInfo(newNumber, true))

            storeSessionNumber(newNumber)
        }
    }

    private fun onSessionFinished() {

        // Takes the latest info. If none has been emitted yet, it waits for the emission from
        // session start.
        sessionInfoEvents.first().subscribe { sessionInfo ->
            sessionInfoSubject.onNext(SessionInfo.copyAsInactive(sessionInfo))
        }
    }
}
