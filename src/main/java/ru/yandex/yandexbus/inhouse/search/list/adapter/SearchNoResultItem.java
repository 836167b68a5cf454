/*
 * Marks the empty-result row in the search list; it carries no data.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class SearchNoResultItem implements Item {

    public SearchNoResultItem() {
        // Do nothing
    }
}
