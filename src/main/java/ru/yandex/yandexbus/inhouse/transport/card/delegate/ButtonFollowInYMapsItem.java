/*
 * A stateless marker item for the adapter list; the private constructor makes INSTANCE its only
 * object.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class ButtonFollowInYMapsItem implements Item {
    public static final ButtonFollowInYMapsItem INSTANCE = new ButtonFollowInYMapsItem();

    private ButtonFollowInYMapsItem() {
    }
}
