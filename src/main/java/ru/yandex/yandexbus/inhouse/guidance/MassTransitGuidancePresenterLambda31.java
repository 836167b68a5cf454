/*
 * Acts as an Action1 that receives each SystemSettingsHelper.LocationMode sent to it. It passes
 * the mode, with the presenter captured at creation, to access$7500 on
 * MassTransitGuidancePresenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

import rx.functions.Action1;

final class MassTransitGuidancePresenterLambda31 implements Action1 {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda31(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda31(presenter);
    }

    @Override
    public void call(Object obj) {
        // Nothing is returned; the mode is only handed on together with the presenter.
        MassTransitGuidancePresenter.access$7500(this.presenter, (SystemSettingsHelper.LocationMode) obj);
    }
}
