/*
 * Carries no data, so only its type tells it apart from other list items.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class BookmarkHint implements Item {}
