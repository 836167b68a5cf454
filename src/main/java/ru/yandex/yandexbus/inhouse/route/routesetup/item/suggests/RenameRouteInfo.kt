/*
 * Pairs a saved route item with the title it should be renamed to.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

data class RenameRouteInfo(val routeInfo: FavoriteRouteItem, val newTitle: String)
