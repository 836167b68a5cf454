/*
 * List item carrying one non-null count, fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.search.list.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeadInfoItem implements Item{
    public final Integer count;

    public HeadInfoItem(@NonNull Integer count) {
        this.count = count;
    }
}
