/*
 * Func1 that maps each Location to whatever SearchAddressPresenter.access$4100 returns. It has no
 * state, so one shared instance serves every create call.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SearchAddressPresenterLambda2 implements Func1 {
    private static final SearchAddressPresenterLambda2 instance = new SearchAddressPresenterLambda2();

    private SearchAddressPresenterLambda2() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Location input throws ClassCastException here rather than inside access$4100.
        return SearchAddressPresenter.access$4100((Location) obj);
    }
}
