/*
 * Pairs a history entry with a point type, so a receiver knows which end of the route the address
 * fills. SearchAddressTapOnMapHelper posts it on the event bus when an address is selected.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;

/**
 * An address chosen in the address search, with the end of the route it was chosen for.
 */
public class SearchAddressEvent {

    public SearchAddressHistory searchAddressHistory;
    public SearchAddressFragment.PointType pointType;

    public SearchAddressEvent(SearchAddressHistory searchAddressHistory, SearchAddressFragment.PointType pointType) {
        this.searchAddressHistory = searchAddressHistory;
        this.pointType = pointType;
    }
}
