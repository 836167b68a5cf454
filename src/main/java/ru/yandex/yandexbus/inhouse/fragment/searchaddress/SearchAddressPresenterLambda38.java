/*
 * Func1 that maps each mapkit search Response to the value returned by the static access$4900. It
 * holds no state, so a single instance is shared.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import com.yandex.mapkit.search.Response;

import rx.functions.Func1;

final class SearchAddressPresenterLambda38 implements Func1 {
    private static final SearchAddressPresenterLambda38 instance = new SearchAddressPresenterLambda38();

    private SearchAddressPresenterLambda38() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The result is returned as Object, so callers get no compile-time check of its type.
        return SearchAddressPresenter.access$4900((Response) obj);
    }
}
