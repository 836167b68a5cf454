/*
 * Captures a presenter and two lists, then hands all three plus each incoming IntPair to
 * RouteVariantsPresenter.access$8100. IntPair is annimon's pairing of an int with a value, as its
 * indexed streams produce.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.annimon.stream.IntPair;
import com.annimon.stream.function.Consumer;

import java.util.List;

final class RouteVariantsPresenterLambda23 implements Consumer {
    private final RouteVariantsPresenter presenter;
    /**
     * Held by reference, not copied, so changes made to either list after create are visible to
     * later accept calls.
     */
    private final List firstList;
    private final List secondList;

    private RouteVariantsPresenterLambda23(RouteVariantsPresenter routeVariantsPresenter, List list, List list2) {
        this.presenter = routeVariantsPresenter;
        this.firstList = list;
        this.secondList = list2;
    }

    public static Consumer create(RouteVariantsPresenter routeVariantsPresenter, List list, List list2) {
        return new RouteVariantsPresenterLambda23(routeVariantsPresenter, list, list2);
    }

    @Override
    public void accept(Object obj) {
        // Argument order matters: firstList goes before secondList, and both go ahead of the pair.
        RouteVariantsPresenter.access$8100(this.presenter, this.firstList, this.secondList, (IntPair) obj);
    }
}
