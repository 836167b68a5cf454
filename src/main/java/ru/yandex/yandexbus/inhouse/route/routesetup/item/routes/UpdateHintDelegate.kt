/*
 * Adapter delegate for update hint entries that uses the route_variants_update_hint layout. The
 * caller passes the concrete UpdateHintItem subclass, which ties each delegate instance to that
 * subclass.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate

class UpdateHintDelegate(context: Context, itemType: Class<out UpdateHintItem>) :
        SimpleAdapterDelegate<UpdateHintItem>(context, R.layout.route_variants_update_hint, itemType)
