/*
 * Action1 bound to one Summary. It passes that Summary, together with each emitted Boolean, to the
 * static StopOpenPresenter.applySummaryFlag.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$37 implements Action1 {
    /**
     * Captured once, so every emission applies to this same Summary.
     */
    private final Summary arg$1;

    private StopOpenPresenter$$Lambda$37(Summary summary) {
        this.arg$1 = summary;
    }

    public static Action1 lambdaFactory$(Summary summary) {
        return new StopOpenPresenter$$Lambda$37(summary);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean fails on the cast.
        StopOpenPresenter.applySummaryFlag(this.arg$1, (Boolean) obj);
    }
}
