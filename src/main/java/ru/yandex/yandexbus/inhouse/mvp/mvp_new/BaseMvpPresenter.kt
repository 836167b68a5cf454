package ru.yandex.yandexbus.inhouse.mvp.mvp_new

import android.os.Bundle
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseMvpPresenter<T> {

    private var attachedView: T? = null

    /**
     * Throws if read before setView or after detachView; only read it while a view is attached.
     */
    val view: T
        get() = attachedView!!

    /**
     * Set once the first onCreate has run, so a retained presenter does not reload saved state
     * over its live fields.
     */
    internal var restored = false
    private val destroySubscriptions: CompositeSubscription
    private val viewSubscriptions: CompositeSubscription
    private val stopSubscriptions: CompositeSubscription

    init {
        destroySubscriptions = CompositeSubscription()
        viewSubscriptions = CompositeSubscription()
        stopSubscriptions = CompositeSubscription()
    }

    open fun setView(view: T) {
        this.attachedView = view
    }

    open fun markRestored() {
        restored = true
    }

    open fun restoreState(savedInstanceState: Bundle) {

    }

    open fun onStart() {

    }

    open fun saveState(outState: Bundle) {

    }

    open fun clearStopSubscriptions() {
        // Runs on every onStop, so subscriptions added here last only from one onStart to the next
        // onStop.
        stopSubscriptions.a()
    }

    open fun detachView() {
        // Cleared before the view is dropped, so no queued emission reaches a detached view.
        viewSubscriptions.a()
        attachedView = null
    }

    open fun destroy() {
        destroySubscriptions.a()
    }

    fun addToStopSubscriptions(subscription: Subscription, vararg subscriptions: Subscription) {
        stopSubscriptions.addAll(subscription, *subscriptions)
    }

    fun addToViewSubscriptions(subscription: Subscription, vararg subscriptions: Subscription) {
        viewSubscriptions.addAll(subscription, *subscriptions)
    }

    fun addToDestroySubscriptions(subscription: Subscription, vararg subscriptions: Subscription) {
        destroySubscriptions.addAll(subscription, *subscriptions)
    }

}
