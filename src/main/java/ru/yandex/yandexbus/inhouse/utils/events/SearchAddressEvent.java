/*
 * Carries an address-history entry together with the point type it was chosen for; both fields are
 * public and mutable.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;

public class SearchAddressEvent {

    public SearchAddressHistory searchAddressHistory;
    public PointType pointType;

    public SearchAddressEvent(SearchAddressHistory searchAddressHistory, PointType pointType) {
        this.searchAddressHistory = searchAddressHistory;
        this.pointType = pointType;
    }

}
