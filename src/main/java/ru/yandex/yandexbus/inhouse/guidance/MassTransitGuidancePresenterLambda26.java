/*
 * Packages a presenter and a list into a SystemSettingsHelper.Condition. Its check is answered by
 * access$9100 on MassTransitGuidancePresenter using both captured values.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import java.util.List;

import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

final class MassTransitGuidancePresenterLambda26 implements SystemSettingsHelper.Condition {
    private final MassTransitGuidancePresenter presenter;
    /**
     * The list is stored by reference, not copied, so later checks see any changes made to it
     * after create.
     */
    private final List list;

    private MassTransitGuidancePresenterLambda26(MassTransitGuidancePresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    public static SystemSettingsHelper.Condition create(MassTransitGuidancePresenter presenter, List list) {
        return new MassTransitGuidancePresenterLambda26(presenter, list);
    }

    @Override
    public boolean isSatisfied() {
        // Each isSatisfied call evaluates again rather than reusing an earlier answer.
        return MassTransitGuidancePresenter.access$9100(this.presenter, this.list);
    }
}
