/*
 * Marks a list item whose SearchAddressHistoryModel is supplied later through the Lazy type it
 * extends.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.items;

import ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel;
import ru.yandex.yandexbus.inhouse.utils.rx.Lazy;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface SearchAddressHistoryItem extends Lazy<SearchAddressHistoryModel>, Item {
}
