package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Marker item with no data for a loading row.
 */
public class LoadingItem implements Item {}
