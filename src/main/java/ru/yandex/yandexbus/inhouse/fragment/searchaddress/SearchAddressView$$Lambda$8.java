/*
 * Adapts a SearchAddressView into the suggestion-list click listener, so a tap on an address
 * suggestion is forwarded unchanged to that view's emitSuggestItem.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import com.yandex.mapkit.search.SuggestItem;

import ru.yandex.yandexbus.inhouse.adapter.AddressSuggestResultsAdapter;

final /* synthetic */ class SearchAddressView$$Lambda$8 implements AddressSuggestResultsAdapter.ItemClickListener {
    private final SearchAddressView arg$1;

    private SearchAddressView$$Lambda$8(SearchAddressView searchAddressView) {
        this.arg$1 = searchAddressView;
    }

    /**
     * Each call builds a new listener bound to the given view; nothing is cached or shared between
     * calls.
     */
    public static AddressSuggestResultsAdapter.ItemClickListener lambdaFactory$(SearchAddressView searchAddressView) {
        return new SearchAddressView$$Lambda$8(searchAddressView);
    }

    @Override
    public void onSuggestItemClick(SuggestItem suggestItem) {
        arg$1.emitSuggestItem(suggestItem);
    }
}
