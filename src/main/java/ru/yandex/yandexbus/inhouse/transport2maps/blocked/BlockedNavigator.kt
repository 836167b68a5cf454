/*
 * Holds the context and navigators that BlockedPresenter reaches into directly to open maps, links
 * and the survey and to go back.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.content.Context
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.transport2maps.common.Transport2MapsSurveyNavigator

class BlockedNavigator(
        internal val context: Context,
        internal val rootNavigator: RootNavigator,
        internal val surveyNavigator: Transport2MapsSurveyNavigator)
