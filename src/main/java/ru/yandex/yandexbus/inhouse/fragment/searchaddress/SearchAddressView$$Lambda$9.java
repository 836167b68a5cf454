/*
 * Adapts a SearchAddressView into the geo-result click listener, so a tap on a search result item
 * is forwarded unchanged to that view's emitGeoObject.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.GeoObjectCollection;

import ru.yandex.yandexbus.inhouse.adapter.AddressSearchResultsAdapter;

final /* synthetic */ class SearchAddressView$$Lambda$9 implements AddressSearchResultsAdapter.ItemClickListener {
    private final SearchAddressView arg$1;

    private SearchAddressView$$Lambda$9(SearchAddressView searchAddressView) {
        this.arg$1 = searchAddressView;
    }

    /**
     * Returns a fresh listener per call, each holding a reference to the given view.
     */
    public static AddressSearchResultsAdapter.ItemClickListener lambdaFactory$(SearchAddressView searchAddressView) {
        return new SearchAddressView$$Lambda$9(searchAddressView);
    }

    @Override
    public void onGeoItemClick(GeoObjectCollection.Item item) {
        arg$1.emitGeoObject(item);
    }
}
