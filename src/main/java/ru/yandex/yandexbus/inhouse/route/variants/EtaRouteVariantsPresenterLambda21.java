/*
 * Action1 bound to one presenter that passes each RouteAddress it receives to the static
 * access$7400; it has the same shape as the other RouteAddress handlers but reaches a different
 * presenter entry point.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;

import rx.functions.Action1;

final class EtaRouteVariantsPresenterLambda21 implements Action1 {
    private final EtaRouteVariantsPresenter presenter;

    private EtaRouteVariantsPresenterLambda21(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        this.presenter = etaRouteVariantsPresenter;
    }

    public static Action1 create(EtaRouteVariantsPresenter etaRouteVariantsPresenter) {
        return new EtaRouteVariantsPresenterLambda21(etaRouteVariantsPresenter);
    }

    @Override
    public void call(Object obj) {
        EtaRouteVariantsPresenter.access$7400(this.presenter, (RouteAddress) obj);
    }
}
