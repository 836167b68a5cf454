/*
 * Bundles the root navigator and the survey navigator, so the showcase card presenter can open the
 * maps navigator or a survey.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator

class ShowcaseCardNavigator(
        internal val rootNavigator: RootNavigator,
        internal val surveyNavigator: Transport2MapsSurveyNavigator
)
