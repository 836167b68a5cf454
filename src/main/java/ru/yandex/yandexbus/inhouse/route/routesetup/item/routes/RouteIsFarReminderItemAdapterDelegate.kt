/*
 * Adapter delegate for RouteIsFarReminderItem entries that supplies only the
 * view_route_is_far_reminder layout and the item class. Unlike the route delegates, it declares no
 * createHolder override.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate

class RouteIsFarReminderItemAdapterDelegate(context: Context) :
        SimpleAdapterDelegate<RouteIsFarReminderItem>(context, R.layout.view_route_is_far_reminder, RouteIsFarReminderItem::class.java)
