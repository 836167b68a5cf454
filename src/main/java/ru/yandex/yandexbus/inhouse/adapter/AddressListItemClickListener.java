package ru.yandex.yandexbus.inhouse.adapter;

import ru.yandex.yandexbus.adapter.OnSearchAddressListItemClick;

/**
 * Click on one row of the older suggest results list (fragment.searchaddress.AddressSuggestResultsFragment),
 * handed to its list adapter.
 */
public interface AddressListItemClickListener extends OnSearchAddressListItemClick {
}
