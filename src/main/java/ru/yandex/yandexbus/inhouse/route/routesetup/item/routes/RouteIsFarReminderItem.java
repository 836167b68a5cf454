/*
 * Stateless list item; the private constructor makes INSTANCE its one shared instance.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class RouteIsFarReminderItem implements Item {
  public static final RouteIsFarReminderItem INSTANCE = new RouteIsFarReminderItem();

  private RouteIsFarReminderItem() {
  }
}
