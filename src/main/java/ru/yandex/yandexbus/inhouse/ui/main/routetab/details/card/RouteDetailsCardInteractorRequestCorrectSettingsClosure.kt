/*
 * Turns an AlarmError into a request for the missing settings and returns any other error
 * unchanged as a Completable error.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.Completable
import rx.functions.Func1

internal class RouteDetailsCardInteractorRequestCorrectSettingsClosure(private val interactor: RouteDetailsCardInteractor) : Func1<Throwable, Completable> {

    override fun call(ex: Throwable): Completable {
        return if (ex !is RouteDetailsCardInteractor.AlarmError) {
            Completable.error(ex)
        } else {
            // A single missing setting requests itself; several share one check that all are
            // satisfied, with helper::openSettings as the fallback.
            if (ex.requiredSettings.size == 1) {
                return ex.requiredSettings[0].requestSetting(interactor.systemSettingsHelper)
            } else {
                val helper = interactor.systemSettingsHelper
                return helper.requestSettingChecked({
                    ex.requiredSettings.all {
                        it.isSatisfied(helper)
                    }
                }, helper::openSettings)
            }
        }
    }

}
