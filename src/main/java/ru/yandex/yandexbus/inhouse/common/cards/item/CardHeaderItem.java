package ru.yandex.yandexbus.inhouse.common.cards.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * A static <code>Item</code> shown as a header view of a defined layout id.
 * @see ru.yandex.yandexbus.inhouse.common.cards.delegate.CardHeaderDelegate
 */
public class CardHeaderItem implements Item {
}
