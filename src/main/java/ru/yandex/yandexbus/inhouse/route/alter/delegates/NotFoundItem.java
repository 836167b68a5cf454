/*
 * Stateless marker item that NotFoundDelegate displays as the not-found message.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class NotFoundItem implements Item {
}
