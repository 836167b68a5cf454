/*
 * Action that asks the activity's root navigator to show the MAPS_FORWARD screen each time it is
 * invoked; it holds no state.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Action0

internal class BusActivityShowMapsForwardInterstitialClosure(private val activity: BusActivity) : Action0 {

    override fun call() {
        activity.rootNavigator.showScreen(Screen.MAPS_FORWARD)
    }
}
