/*
 * Applies a newly chosen time limitation: reports it, stores it on the presenter, then fires a
 * TIME_UPDATED reload.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.ReloadTrigger
import rx.functions.Action1

internal class RouteSetupPresenterTimeClickedClosure2(val presenter: RouteSetupPresenter) : Action1<TimeLimitation> {

    override fun call(timeLimitation: TimeLimitation) {
        presenter.analyticsSender.timeSelected(timeLimitation)
        // Stored before the trigger fires, so a reload that builds RouteData from
        // presenter.timeLimitation sees the new value.
        presenter.timeLimitation = timeLimitation
        presenter.reloadTriggerSubject.onNext(ReloadTrigger.TIME_UPDATED)
    }
}
