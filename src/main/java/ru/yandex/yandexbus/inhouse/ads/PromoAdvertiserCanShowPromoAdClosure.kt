/*
 * Predicate that combines a screen change with a routes-screen flag: it is true only when the map
 * screen starts, the flag is false and the intro is not due to show.
 */
package ru.yandex.yandexbus.inhouse.ads

import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.utils.Screen

import rx.functions.Func2

class PromoAdvertiserCanShowPromoAdClosure(private val advertiser: PromoAdvertiser) : Func2<ScreenChange, Boolean, Boolean> {
    override fun call(screenChange: ScreenChange, hasRoutesScreen: Boolean): Boolean {
        return screenChange.screen === Screen.MAP && screenChange.statusChange === ScreenChange.StatusChange.START && !hasRoutesScreen && !advertiser.introSettings.shouldShowIntro()
    }

}
