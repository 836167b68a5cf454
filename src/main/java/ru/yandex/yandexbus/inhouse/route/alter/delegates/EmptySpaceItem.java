/*
 * Stateless marker item that EmptySpaceDelegate displays as a spacer.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class EmptySpaceItem implements Item {
}
