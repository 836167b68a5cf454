/*
 * Func7 that merges seven values into one result through a captured presenter's combineItems
 * method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import java.util.List;

import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Func7;

final class StopOpenPresenter$$Lambda$34 implements Func7 {
    /**
     * Fixed at creation, so every call reaches this same presenter.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$34(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    public static Func7 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$34(stopOpenPresenter);
    }

    @Override
    public Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // Argument positions are fixed: the first value must be a Summary and the next six must be
        // Lists. The lists are raw, so their element types are not checked here.
        return this.arg$1.combineItems((Summary) obj, (List) obj2, (List) obj3, (List) obj4, (List) obj5, (List) obj6, (List) obj7);
    }
}
