/*
 * Action1 that passes each emitted BookmarkHint, along with a captured presenter, to the static
 * StopOpenPresenter.handleBookmarkHint.
 */
package ru.yandex.yandexbus.inhouse.stop.open;


import ru.yandex.yandexbus.inhouse.stop.open.items.BookmarkHint;

import rx.functions.Action1;

final class StopOpenPresenter$$Lambda$6 implements Action1 {
    /**
     * The target method is static, so the presenter is held here and passed in explicitly as the
     * first argument.
     */
    private final StopOpenPresenter arg$1;

    private StopOpenPresenter$$Lambda$6(StopOpenPresenter stopOpenPresenter) {
        this.arg$1 = stopOpenPresenter;
    }

    public static Action1 lambdaFactory$(StopOpenPresenter stopOpenPresenter) {
        return new StopOpenPresenter$$Lambda$6(stopOpenPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a BookmarkHint fails with ClassCastException.
        StopOpenPresenter.handleBookmarkHint(this.arg$1, (BookmarkHint) obj);
    }
}
