/*
 * Keeps a presenter's view reference and three sets of Rx subscriptions, each cleared at its own
 * lifecycle point: stop subscriptions in clearStopSubscriptions, view subscriptions in detachView,
 * and destroy subscriptions in destroy. Callers drive it in order: markRestored, then setView,
 * onStart, clearStopSubscriptions, detachView and destroy, while subclasses override the empty
 * hooks that each step calls first.
 */
package ru.yandex.yandexbus.inhouse.mvp.mvp_new

import android.os.Bundle
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseMvpPresenter<T> {

    private var currentView: T? = null

    /**
     * Throws when no view is attached, for example before setView or after detachView.
     */
    val view: T
        get() = currentView!!

    /**
     * The attached view, under the name the presenters read it by.
     */
    val attachedView: T
        get() = view

    /**
     * Set by markRestored; the fragment checks it so that restoreState is skipped for a presenter
     * that has already been marked.
     */
    internal var restored = false
    private val destroySubscriptions: CompositeSubscription
    private val viewSubscriptions: CompositeSubscription
    protected val stopSubscriptions: CompositeSubscription

    init {
        destroySubscriptions = CompositeSubscription()
        viewSubscriptions = CompositeSubscription()
        stopSubscriptions = CompositeSubscription()
    }

    open fun setView(view: T) {
        attachView(view)
    }

    /**
     * Keeps the view and runs onAttach; a parent presenter attaches its children's views this way.
     */
    open fun attachView(view: T) {
        this.currentView = view
        onAttach(view)
    }

    open fun onAttach(view: T) {

    }

    open fun onViewStart() {

    }

    open fun onViewStop() {

    }

    open fun onDetach() {

    }

    private var created = false

    open fun onCreate() {
        created = true
    }

    /**
     * The created flag makes onCreate run at most once, however often this is called.
     */
    open fun markRestored() {
        if (!created) onCreate()
        restored = true
    }

    open fun restoreState(savedInstanceState: Bundle) {

    }

    open fun onStart() {
        onViewStart()
    }

    open fun saveState(outState: Bundle) {

    }

    /**
     * The onViewStop hook runs before the subscriptions are unsubscribed, so it still sees them
     * live.
     */
    open fun clearStopSubscriptions() {
        onViewStop()
        stopSubscriptions.clear()
    }

    /**
     * onDetach runs while the view is still set, so hooks can read view; reading it after this
     * throws.
     */
    open fun detachView() {
        onDetach()
        viewSubscriptions.clear()
        currentView = null
    }

    open fun destroy() {
        destroySubscriptions.clear()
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
