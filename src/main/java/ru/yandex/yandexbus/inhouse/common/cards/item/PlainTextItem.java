/*
 * List item carrying one string resource id, with equality, hash and text form all keyed on that
 * id alone.
 */
package ru.yandex.yandexbus.inhouse.common.cards.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class PlainTextItem implements Item {
    public int textId;

    /** A line of the given string resource (the older route variants' dividers). */
    public static PlainTextItem create(int textId) {
        PlainTextItem item = new PlainTextItem();
        item.textId = textId;
        return item;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when the other object is a PlainTextItem with the same textId; for example,
        // create(5) equals create(5) but not create(6).
        if (this != obj) return obj instanceof PlainTextItem && this.textId == ((PlainTextItem) obj).textId;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.textId);
    }

    @Override
    public final String toString() {
        return "PlainTextItem(textId=" + this.textId + ")";
    }
}
