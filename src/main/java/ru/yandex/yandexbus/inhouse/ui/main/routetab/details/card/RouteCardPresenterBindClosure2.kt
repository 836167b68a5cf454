/*
 * Predicate that keeps only rectangles whose own isValid check passes.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.view.RelativeRect

internal object RouteCardPresenterBindClosure2 : Function1<RelativeRect, Boolean>  {
    override fun invoke(rect: RelativeRect) = rect.isValid()
}
