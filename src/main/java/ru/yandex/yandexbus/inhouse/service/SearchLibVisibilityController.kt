/*
 * Shows the search library's splash when the user leaves certain screens. start subscribes to
 * screen changes, keeps only STOP events for the screens in visibleScreens, and shows the splash
 * for each one that passes. stop sets an empty subscription, which unsubscribes the previous one.
 * Calling start again likewise replaces the earlier subscription.
 */
package ru.yandex.yandexbus.inhouse.service

import java.util.EnumSet

import ru.yandex.searchlib.SearchLib
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

class SearchLibVisibilityController(private val screenChangesNotifier: ScreenChangesNotifier) {

    private val subscription = SerialSubscription()

    fun start() {
        subscription.set(screenChangesNotifier.screenChanges
                .filter(SearchLibVisibilityControllerStartClosure)
                .subscribe(SearchLibVisibilityControllerStartClosure2))
    }

    fun stop() = subscription.set(Subscriptions.empty())

    fun showSearchLib() {
        SearchLib.showSplash()
    }

    internal companion object {
        /**
         * These are the screens whose STOP event triggers the splash: the about screen and the
         * road-events settings.
         */
        private val visibleScreens = EnumSet.of(Screen.ABOUT_SCREEN, Screen.SETTINGS_ROAD_EVENTS)
        internal fun getVisibleScreens() = visibleScreens
    }
}
