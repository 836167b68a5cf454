/*
 * Drops the session half of an achievement and session pair, returning just the achievement from
 * its first slot.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import ru.yandex.yandexbus.inhouse.common.session.SessionInfo

import rx.functions.Func1

object AwardGrantingControllerStartShowingAwardsClosure2 : Func1<Pair<Achievement, SessionInfo>, Achievement> {
    override fun call(pair: Pair<Achievement, SessionInfo>) = pair.first
}
