/*
 * Error handler for enabling the alarm. On an AlarmError, the view asks for the listed required
 * settings, and then the interactor checks the settings again, recovering through
 * RouteDetailsCardInteractorRequestCorrectSettingsClosure if that check fails.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.Completable
import rx.functions.Func1

internal class RouteCardPresenterTryEnableAlarmClosure2(private val presenter: RouteCardPresenter) : Func1<Throwable, Completable> {

    override fun call(throwable: Throwable?): Completable {
        return if (throwable is RouteDetailsCardInteractor.AlarmError) {
            presenter.view.requestAlarmSettings(throwable.requiredSettings)
                .andThen(presenter.interactor.checkRequiredSettings().onErrorResumeNext(RouteDetailsCardInteractorRequestCorrectSettingsClosure(presenter.interactor)))
        } else {
            // Any other error is passed on unchanged, so the outer chain still fails.
            Completable.error(throwable)
        }
    }
}
