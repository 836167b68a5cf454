/*
 * Immutable list item that pairs one of four expand states with an integer position, both fixed at
 * construction and read through public final fields.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ExpandableBlock implements Item {

    public final ExpandState state;
    public final int position;

    public enum ExpandState {
        FIRST_COLLAPSE,
        FIRST_EXPAND,
        MIDDLE_COLLAPSE,
        MIDDLE_EXPAND
    }

    public ExpandableBlock(ExpandState state, int position) {
        this.state = state;
        this.position = position;
    }
}
