/*
 * Holds one pager page: the route it shows, the card items for its list, and the anchors for its
 * panel.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RoutePageItem(val route: ExtendedRouteModel, val items: List<Item>, internal val anchors: List<Anchor>)
