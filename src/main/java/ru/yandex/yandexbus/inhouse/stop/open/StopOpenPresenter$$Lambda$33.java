/*
 * Action1 that passes each emitted Integer position to a captured presenter's onItemPositionShown
 * method.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$33 implements Action1 {
    /**
     * Fixed at creation, so every call reaches this same presenter.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$33(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    public static Action1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$33(stopOpenPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an Integer fails with ClassCastException.
        this.arg$1.onItemPositionShown((Integer) obj);
    }
}
