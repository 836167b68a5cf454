/*
 * Declares one method, inject, taking the SearchAddressFragment that is to receive its
 * dependencies.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressFragment;

public interface SearchAddressComponent {
    void inject(SearchAddressFragment fragment);
}
