/*
 * Logs operator visibility by splitting (operator id, enabled) pairs into enabled and disabled
 * groups, then reporting both as joined id strings plus whether the carshare state is ON.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.functions.Action1

internal object CarshareSettingsPresenterLogOperatorsClosure2 : Action1<Pair<State, List<Pair<String, Boolean>>>> {

    override fun call(pair: Pair<State, List<Pair<String, Boolean>>>) {
        val (carshareState, operatorsVisibility) = pair
        // partition keeps input order, and an empty group becomes an empty joined string.
        val (enabledItems, disabledItems) = operatorsVisibility.partition { it.second }
        M.logVisibility(
                enabledItems.joinToString { it.first },
                disabledItems.joinToString { it.first },
                carshareState == State.ON)
    }

}
