/*
 * Bundles the root and survey navigators. exit pops the rotation screen, and the presenter then
 * uses either navigator directly.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator

class Transport2MapsRotationNavigator(
    val rootNavigator: RootNavigator,
    val surveyNavigator: Transport2MapsSurveyNavigator
) {

  fun exit() {
    rootNavigator.goBack()
  }
}
