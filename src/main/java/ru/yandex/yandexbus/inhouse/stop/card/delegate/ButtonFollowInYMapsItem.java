/*
 * Stateless marker item kept as one shared object; the private constructor leaves INSTANCE as the
 * only one.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class ButtonFollowInYMapsItem implements Item {
    public static final ButtonFollowInYMapsItem INSTANCE = new ButtonFollowInYMapsItem();

    private ButtonFollowInYMapsItem() {
    }
}
