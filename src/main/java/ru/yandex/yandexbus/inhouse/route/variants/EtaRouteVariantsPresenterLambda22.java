/*
 * Adapts a presenter to BackNotificationService.BackEventListener: onBackEvent takes no argument
 * and returns the boolean that the static access$7500 reports for the captured presenter, so the
 * listener's answer is whatever that presenter code returns.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

final class EtaRouteVariantsPresenterLambda22 implements BackNotificationService.BackEventListener {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda22(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static BackNotificationService.BackEventListener create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda22(etaRouteVariantsPresenter);
    }

    @Override
    public boolean onBackEvent() {
        return EtaRouteVariantsPresenter.access$7500(this.presenter);
    }
}
