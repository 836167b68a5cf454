/*
 * Adapter item holding two counts fixed at construction; the one-argument constructor fills
 * visibleCount with -1.
 */
package ru.yandex.yandexbus.inhouse.common.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ShowAllItem implements Item {
    public final int totalCount;
    public final int visibleCount;

    /**
     * Passes -1 as visibleCount, so -1 marks an item built without a visible count.
     */
    public ShowAllItem(int totalCount) {
        this(totalCount, -1);
    }

    public ShowAllItem(int totalCount, int visibleCount) {
        this.totalCount = totalCount;
        this.visibleCount = visibleCount;
    }
}
