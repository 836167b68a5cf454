/*
 * A text item that carries a section title, which RouteSetupAdapter draws with the
 * favorite_stop_section layout.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.item;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;

public class SectionHeaderItem extends TextItem {
    public SectionHeaderItem(@NonNull String name) {
        super(name);
    }
}
