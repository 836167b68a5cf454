/*
 * List item that carries an expand state, first or middle and collapsed or expanded, together with
 * a count fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ExpandableBlock implements Item {

    public enum ExpandState {
        FIRST_COLLAPSE, FIRST_EXPAND, MIDDLE_COLLAPSE, MIDDLE_EXPAND
    }

    @NonNull
    public final ExpandState state;
    public final int count;

    public ExpandableBlock(ExpandState state, int count) {
        this.state = state;
        this.count = count;
    }
}
