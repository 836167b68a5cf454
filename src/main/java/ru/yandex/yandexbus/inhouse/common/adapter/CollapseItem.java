/*
 * Adapter item that holds a single count, hiddenCount, fixed at construction and never changed.
 */
package ru.yandex.yandexbus.inhouse.common.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CollapseItem implements Item {
    public final int hiddenCount;

    public CollapseItem(int hiddenCount) {
        this.hiddenCount = hiddenCount;
    }
}
