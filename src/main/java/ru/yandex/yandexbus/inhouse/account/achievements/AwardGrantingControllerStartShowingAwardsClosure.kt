/*
 * Keeps an achievement and session pair only when its session number is above zero, so zero or
 * negative values reject it.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import ru.yandex.yandexbus.inhouse.common.session.SessionInfo

import rx.functions.Func1

object AwardGrantingControllerStartShowingAwardsClosure : Func1<Pair<Achievement, SessionInfo>, Boolean> {
    override fun call(pair: Pair<Achievement, SessionInfo>) = pair.second.sessionNumber > 0L
}
