/*
 * Adapts a SearchAddressView into an RxJava Action1: each call casts its argument to Void and
 * passes it, with the held view, to SearchAddressView.access$6000.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import rx.functions.Action1;

final class SearchAddressViewLambda9 implements Action1 {
    private final SearchAddressView view;

    private SearchAddressViewLambda9(SearchAddressView searchAddressView) {
        this.view = searchAddressView;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static Action1 create(SearchAddressView searchAddressView) {
        return new SearchAddressViewLambda9(searchAddressView);
    }

    @Override
    public void call(Object obj) {
        SearchAddressView.access$6000(this.view, (Void) obj);
    }
}
