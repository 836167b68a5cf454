/*
 * Ping action for one alarm session: each interval tick reports a ping with that session's id, and
 * the tick value is ignored.
 */
package ru.yandex.yandexbus.inhouse.service.alarm

import ru.yandex.yandexbus.inhouse.utils.analytics.M

import rx.functions.Action1

class SessionPingAction(private val session: AlarmAnalyticsSender.Session) : Action1<Any> {
    override fun call(any: Any?) {
        M.pingGuidanceAlarm(session.sessionId)
    }
}
