/*
 * A member-less Item whose class alone marks an update hint in a list.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class UpdateHintItem implements Item {
}
