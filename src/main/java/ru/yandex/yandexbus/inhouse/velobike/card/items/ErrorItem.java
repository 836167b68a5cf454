package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Marker item with no data for the row shown when the station failed to load.
 */
public class ErrorItem implements Item {}
