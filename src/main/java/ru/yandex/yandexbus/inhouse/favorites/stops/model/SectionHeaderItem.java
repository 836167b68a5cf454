/*
 * A text item type built from a non-null String name, which becomes its TextItem text.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops.model;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class SectionHeaderItem extends TextItem {
    public SectionHeaderItem(@NonNull String name) {
        super(name);
    }
}
