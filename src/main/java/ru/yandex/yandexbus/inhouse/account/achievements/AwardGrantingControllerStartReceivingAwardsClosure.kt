/*
 * Forwards each achievement it is called with into the controller's shared achievementSubject,
 * passing a null through unchanged.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import rx.functions.Action1

class AwardGrantingControllerStartReceivingAwardsClosure(private val controller: AwardGrantingController) : Action1<Achievement> {
    override fun call(achievement: Achievement?) {
        controller.achievementSubject.onNext(achievement)
    }
}
