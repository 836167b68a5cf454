/*
 * Carries one string resource id, label, which HeaderViewHolder passes to setText as a section
 * title.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeaderItem implements Item {

    public final int label;

    public HeaderItem(@StringRes int title) {
        this.label = title;
    }
}
