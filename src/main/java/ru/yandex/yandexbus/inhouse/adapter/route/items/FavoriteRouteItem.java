/*
 * Marks a list item whose RouteModel arrives later through its getObservable stream, which
 * RouteDelegate subscribes to.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.items;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.rx.Lazy;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public interface FavoriteRouteItem extends Lazy<RouteModel>, Item {
}
