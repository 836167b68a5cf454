/*
 * A predicate over RelativeRect values that passes only those whose hasArea() returns true.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.view.RelativeRect

internal object OrganizationCardPresenterAdjustMapVisibilityAndCenterPointClosure : (RelativeRect) -> Boolean {
    override fun invoke(it: RelativeRect): Boolean = it.hasArea()
}
