/*
 * A stateless Func1 that turns a mapkit Location into whatever SearchAddressPresenter.access$4100
 * returns.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.location.Location;

import rx.functions.Func1;

final class SearchAddressPresenter$$Lambda$2 implements Func1 {
    /**
     * The function captures nothing, so one shared instance serves every caller, and getInstance
     * always hands back this same object.
     */
    private static final SearchAddressPresenter$$Lambda$2 instance = new SearchAddressPresenter$$Lambda$2();

    private SearchAddressPresenter$$Lambda$2() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return SearchAddressPresenter.access$4100((Location) obj);
    }
}
