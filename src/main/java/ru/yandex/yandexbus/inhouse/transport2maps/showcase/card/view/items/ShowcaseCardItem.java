/*
 * A stateless list item for the showcase card; the private constructor makes INSTANCE the only
 * instance, so identity comparison suffices.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class ShowcaseCardItem implements Item {
    public static final ShowcaseCardItem INSTANCE = new ShowcaseCardItem();

    private ShowcaseCardItem() {
    }
}
