/*
 * Holds a saved route with its computed route model, its two endpoint addresses and a resolution
 * status, ready for list display. Equality and hashing cover all five constructor values. Two
 * items that differ only in status or in one address are therefore treated as different.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class FavoriteRouteItem(
        val routeModel: RouteModel, val route: ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route,
        val departureAddress: String?, val destinationAddress: String?,
        val status: FavoriteRouteItem.Status = FavoriteRouteItem.Status.NONE) : Item {
    /**
     * NONE is the default. Of the three values, only ERROR changes the display:
     * FavoriteRouteItemDelegate then shows its error view.
     */
    enum class Status {
        NONE, RESOLVE, ERROR
    }

    val title: String

    init {
        // Read once at construction. The delegate falls back to a default name when this is empty.
        title = route.title
    }

    /**
     * Leaves out the addresses and status, although equals compares them.
     */
    override fun toString(): String {
        return "FavoriteRouteItem{" +
                "routeModel=" + routeModel +
                ", route=" + route +
                '}'
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FavoriteRouteItem) return false

        val item = o as FavoriteRouteItem?

        return routeModel == item!!.routeModel && route == item.route &&
                departureAddress == item.departureAddress &&
                destinationAddress == item.destinationAddress &&
                status == item.status
    }

    override fun hashCode(): Int {
        var result = routeModel.hashCode()
        result = 31 * result + route.hashCode()
        // A null address contributes 0, consistent with equals, which treats two null addresses as
        // equal.
        result = 31 * result + if (departureAddress != null) departureAddress!!.hashCode() else 0
        result = 31 * result + if (destinationAddress != null) destinationAddress!!.hashCode() else 0
        result = 31 * result + status.hashCode()
        return result
    }
}
