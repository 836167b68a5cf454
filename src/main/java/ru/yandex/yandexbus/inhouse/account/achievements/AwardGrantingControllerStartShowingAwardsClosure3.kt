/*
 * Lets an achievement through only when it is not OUR_MAN, using the controller's static check.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import rx.functions.Func1

class AwardGrantingControllerStartShowingAwardsClosure3(private val controller: AwardGrantingController) : Func1<Achievement, Boolean> {
    /**
     * A null achievement throws NullPointerException at the !! before the check runs.
     */
    override fun call(achievement: Achievement?) = AwardGrantingController.isNotOurMan(achievement!!)
}
