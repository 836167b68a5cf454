/*
 * Applies each emitted toolbar alpha to the status bar, always with forceDark true, unlike
 * subscribeToolbarTransparency.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController

import rx.functions.Action1

class StatusBarTransparencyAction(private val controller: StatusBarController) : Action1<Float> {
    private val forceDark = true

    override fun call(alpha: Float) {
        controller.applyBlendedColor(alpha, forceDark)
    }
}
