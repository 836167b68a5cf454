/*
 * Text item whose class alone marks a row as a section header, so the adapter can give it the
 * header layout.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class SectionHeaderItem extends TextItem {
    public SectionHeaderItem(@NonNull String name) {
        super(name);
    }
}
