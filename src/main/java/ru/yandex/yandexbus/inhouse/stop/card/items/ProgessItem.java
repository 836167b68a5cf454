/*
 * Stateless adapter item whose type alone identifies the row.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ProgessItem implements Item {
}
