/*
 * List item for a search result card header, holding a count and an expanded flag that callers can
 * change after construction.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class SearchResultCardHeaderItem implements Item {

    final int count;
    public boolean expanded;

    public SearchResultCardHeaderItem(int searchSessionsCount, boolean expanded) {
        count = searchSessionsCount;
        this.expanded = expanded;
    }
}
