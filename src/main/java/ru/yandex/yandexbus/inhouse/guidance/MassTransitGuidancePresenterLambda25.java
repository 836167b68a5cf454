/*
 * Supplies a Stream-library Predicate that decides whether each RouteModel.RouteSection passes. It
 * asks access$8900 on MassTransitGuidancePresenter, using the captured presenter.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import com.annimon.stream.function.Predicate;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

final class MassTransitGuidancePresenterLambda25 implements Predicate {
    private final MassTransitGuidancePresenter presenter;

    private MassTransitGuidancePresenterLambda25(MassTransitGuidancePresenter presenter) {
        this.presenter = presenter;
    }

    public static Predicate create(MassTransitGuidancePresenter presenter) {
        return new MassTransitGuidancePresenterLambda25(presenter);
    }

    @Override
    public boolean test(Object obj) {
        // The boolean comes straight from access$8900. When this predicate is used in a filter,
        // true keeps the section and false drops it.
        return MassTransitGuidancePresenter.access$8900(this.presenter, (RouteModel.RouteSection) obj);
    }
}
