/*
 * Action1 bound to one Summary. It passes that Summary, together with each emitted Boolean, to the
 * static StopOpenPresenter.updateSummary.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$38 implements Action1 {
    /**
     * Captured once, so every emission targets this same Summary.
     */
    private final Summary arg$1;

    private StopOpenPresenter$$Lambda$38(Summary summary) {
        this.arg$1 = summary;
    }

    public static Action1 lambdaFactory$(Summary summary) {
        return new StopOpenPresenter$$Lambda$38(summary);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean fails on the cast.
        StopOpenPresenter.updateSummary(this.arg$1, (Boolean) obj);
    }
}
