package ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class MapContextMenuItem implements Item {
    // Marker item for the map context menu adapter delegate; carries no data.
}
