/*
 * Bundles one page's route, the card items it lists and the anchors handed to its sliding list.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class RoutePageItem(val route: ExtendedRouteModel, val items: List<Item>, val anchors: List<Anchor>)
