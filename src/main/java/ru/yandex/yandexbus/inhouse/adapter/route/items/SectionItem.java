/*
 * Section header item carrying only a string resource id, which SectionDelegate resolves and
 * upper-cases for display.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.items;

import android.support.annotation.StringRes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SectionItem implements Item {
    private final int title;

    public SectionItem(@StringRes int title) {
        this.title = title;
    }

    public
    @StringRes
    int getTitle() {
        return title;
    }
}
