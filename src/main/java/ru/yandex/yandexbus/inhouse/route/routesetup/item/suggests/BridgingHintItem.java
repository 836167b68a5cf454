/*
 * A member-less Item whose class alone marks a bridging hint among suggestions.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class BridgingHintItem implements Item {
}
