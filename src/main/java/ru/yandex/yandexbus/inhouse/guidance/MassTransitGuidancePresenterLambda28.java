/*
 * A stateless Stream-library Predicate that tests each RouteModel.RouteSection with the static
 * access$9300 of MassTransitGuidancePresenter, without needing any presenter instance.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import com.annimon.stream.function.Predicate;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

final class MassTransitGuidancePresenterLambda28 implements Predicate {
    /**
     * One shared instance is created when the class loads, and every create call returns it.
     */
    private static final MassTransitGuidancePresenterLambda28 instance = new MassTransitGuidancePresenterLambda28();

    private MassTransitGuidancePresenterLambda28() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return MassTransitGuidancePresenter.access$9300((RouteModel.RouteSection) obj);
    }
}
