/*
 * Singleton predicate usable wherever a Kotlin function from RelativeRect to Boolean is expected.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.yandexbus.inhouse.view.RelativeRect

/**
 * Function reference to [RelativeRect.hasArea].
 */
object RelativeRectIsValidReference : Function1<RelativeRect, Boolean> {
    override fun invoke(p1: RelativeRect) = p1.hasArea()
}
