/*
 * Implements SystemSettingsHelper.Action so that perform forwards its Integer argument, together
 * with the captured presenter, to access$9200 on MassTransitGuidancePresenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

final class MassTransitGuidancePresenterLambda27 implements SystemSettingsHelper.Action {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda27(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static SystemSettingsHelper.Action create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda27(presenter);
    }

    @Override
    public void perform(Integer num) {
        // The Integer is passed on boxed, exactly as received. It may be null, and whether null is
        // accepted is up to access$9200.
        MassTransitGuidancePresenter.access$9200(this.presenter, num);
    }
}
