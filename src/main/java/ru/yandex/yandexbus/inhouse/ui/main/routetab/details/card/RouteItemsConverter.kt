/*
 * Turns an extended route model into the ordered list of card items shown in the route details.
 * Mass transit and pedestrian routes get a summary, a start point, items for each section, an end
 * point and a rate slot. Taxi routes get three taxi items, and bike routes get none. Every list
 * ends with an EmptyItem. Each section is expanded by its type, and the stop and transport helpers
 * share the line color and icon chosen for that section.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.content.res.Resources

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem
import ru.yandex.yandexbus.inhouse.model.ArrivalComparator
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection.SectionType.GROUND
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection.SectionType.TRAIN
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection.SectionType.UNDERGROUND
import ru.yandex.yandexbus.inhouse.model.route.RouteModel.RouteSection.SectionType.WALK
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.AlarmModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.EndPointItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.RateItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StartPointItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopFirstItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopLastItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopMiddleItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopsGroupItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryMasstransitItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryPedestrianItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.SummaryTaxiItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TaxiOrderItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TaxiPriceItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransferItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportsGroupItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.WalkItem
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import timber.log.Timber

/**
 * Only the Resources are kept, and each call builds a new list from its model, so one instance can
 * convert many routes.
 */
class RouteItemsConverter(private val resources: Resources) {

    /**
     * The trailing EmptyItem is added for every route type, so a bike route still yields a
     * one-item list.
     */
    fun getRouteItems(route: ExtendedRouteModel): List<Item> = buildRouteItems(route) + EmptyItem()

    private fun buildRouteItems(model: ExtendedRouteModel): List<Item> {
        // The when is used as an expression over every RouteType, so a new route type needs its
        // own branch here.
        return when (model.routeModel.routeType) {
            RouteType.MASSTRANSIT, RouteType.PEDESTRIAN -> {
                // The order is summary, start point, section items in model order, end point, then
                // the rate or empty slot.
                listOf(
                        listOf(summaryItem(model), startPointItem(model)),
                        sectionItems(model),
                        listOf(endPointItem(model), rateOrEmptyItem(model)))
                        .flatten()
            }
            // Each taxi helper casts the model to TaxiRouteModel, and the cast throws
            // ClassCastException if the route type and the model class disagree.
            RouteType.TAXI -> listOf(taxiSummaryItem(model), taxiOrderItem(model), taxiPriceItem(model))
            RouteType.BIKE -> emptyList()
        }
    }

    private fun summaryItem(model: ExtendedRouteModel): Item {
        val route = model.routeModel
        // The summary is chosen by the model's class, not its routeType. A MASSTRANSIT or
        // PEDESTRIAN type backed by another class reaches the else branch and throws.
        return when (route) {
            is MasstransitRouteModel -> {
                SummaryMasstransitItem(
                        route = route,
                        routeCitiesInfo = object : RouteCitiesInfo {
                            // The point is ignored; every lookup returns UNKNOWN.
                            override fun cityInfo(point: Point): CityLocationInfo =
                                    CityLocationInfo.UNKNOWN
                        },
                        timeLimitation = model.timeLimitation
                )
            }
            is PedestrianRouteModel -> SummaryPedestrianItem(route, model.timeLimitation)
            else -> throw IllegalArgumentException("unknown route type: ${model.routeModel.routeType}")
        }
    }

    private fun startPointItem(model: ExtendedRouteModel): Item {
        val address = model.routeModel.departure.address
        return StartPointItem(model.departureTime, address)
    }

    /**
     * Sections are handled in model order. Consecutive underground sections are joined by a
     * TransferItem instead of getting a separate last stop and first stop.
     */
    private fun sectionItems(model: ExtendedRouteModel): List<Item> {
        val result = mutableListOf<Item>()
        model.sections.forEach { section ->
            when (section.routeSection.type) {
                WALK -> {
                    val time = section.routeSection.time
                    val distance = section.routeSection.distance
                    // A walk section lacking time or distance is only logged and adds no item, so
                    // the rest of the route still renders.
                    if (time == null || distance == null) {
                        Timber.d(IllegalArgumentException("Walk section without time or distance"))
                    } else {
                        result += WalkItem(time, distance)
                    }
                }
                // Ground and train sections always get both end stops. Only this branch passes the
                // alarm model, so only these last stops can show the alarm.
                GROUND,
                TRAIN -> {
                    val alarmModel = model.alarmModel
                    val type = section.routeSection.recommendedOrDefaultTransport.type
                    val color = RouteUtil.getRouteColor(resources, section.routeSection)
                    val iconRes = VehicleTypes.getRoutePreviewDrawable(type)
                    result += listOf(
                            listOf(firstStopItem(section, color, iconRes)),
                            getTransportsItems(section, color),
                            middleStopItems(section, color),
                            listOf(lastStopItem(section, color, alarmModel))
                    ).flatten()
                }
                UNDERGROUND -> {
                    val color = RouteUtil.getRouteColor(resources, section.routeSection)
                    // The underground icon comes from the city position, not from the section's
                    // vehicle type.
                    val iconRes = UndergroundIconProvider.getRoutingIconRes(model.position)
                    val index = model.sections.indexOf(section)
                    // getOrNull returns null at either end of the list, and the type checks below
                    // treat null as not underground.
                    val prevSection = model.sections.getOrNull(index - 1)
                    val nextSection = model.sections.getOrNull(index + 1)
                    val sectionItems = mutableListOf<Item>()
                    // For underground sections A then B, A adds its first stop, transports, middle
                    // stops and a TransferItem from A's last stop to B's first stop. B then skips
                    // its first stop because A already showed it, and ends with its own last stop.
                    if (prevSection?.routeSection?.type != UNDERGROUND) {
                        sectionItems += firstStopItem(section, color, iconRes)
                    }
                    sectionItems += getTransportsItems(section, color)
                    sectionItems += middleStopItems(section, color)
                    if (nextSection?.routeSection?.type == UNDERGROUND) {
                        val cityPosition = model.position
                        val prevColor = RouteUtil.getRouteColor(resources, section.routeSection)
                        val nextColor = RouteUtil.getRouteColor(resources, nextSection.routeSection)
                        val nextIconRes = UndergroundIconProvider.getRoutingIconRes(cityPosition)
                        sectionItems += TransferItem(
                                stopFrom = lastStopItem(section, prevColor),
                                stopTo = firstStopItem(nextSection, nextColor, nextIconRes)
                        )
                    } else {
                        // The alarm model is not passed, so an underground last stop never shows
                        // the alarm.
                        sectionItems += lastStopItem(section, color)
                    }
                    result += sectionItems
                }
            }
        }
        return result
    }

    private fun endPointItem(model: ExtendedRouteModel): Item {
        val address = model.routeModel.destination.address
        return EndPointItem(model.arrivalTime, address)
    }

    private fun rateOrEmptyItem(model: ExtendedRouteModel): Item {
        // The rate item appears only when the card starts expanded. Otherwise an EmptyItem takes
        // its place, so the list keeps the same shape.
        return if (model.isInitiallyExpanded) {
            RateItem(model.routeRate)
        } else {
            EmptyItem()
        }
    }

    /**
     * The section needs at least one stop and a non-null time; otherwise index 0 or the !! throws.
     * The description is the underground line name, which is null for sections without underground
     * transport.
     */
    private fun firstStopItem(section: ExtendedRouteModel.ExtendedSection,
                              color: Int,
                              iconRes: Int): StopFirstItem {
        val stop = section.routeSection.routeStops[0]
        val lineName = undergroundLineName(section.routeSection)
        return StopFirstItem(
                name = stop.name,
                stopDescription = lineName,
                iconResId = iconRes,
                timeTravel = section.routeSection.time!!,
                departureTime = section.routeSection.departureTime,
                lineColor = color
        )
    }

    private fun lastStopItem(section: ExtendedRouteModel.ExtendedSection,
                             color: Int,
                             alarmModel: AlarmModel? = null): StopLastItem {
        val stop = section.routeSection.routeStops.last()
        return StopLastItem(
                name = stop.name,
                lineColor = color,
                alarmVisible = alarmModel != null
                        && alarmModel.available == true
                        && alarmModel.enabled
                        && alarmModel.stop != null
        )
    }

    private fun middleStopItems(section: ExtendedRouteModel.ExtendedSection,
                                color: Int): List<Item> {
        val routeStops = section.routeSection.routeStops
        val result = mutableListOf<Item>()
        // A group item is added only for more than two stops. For example, five stops that are not
        // highlighted give the group item plus three StopMiddleItems for indices 1 to 3, while
        // highlighted sections keep only the group item.
        if (routeStops.size > 2) result += StopsGroupItem(section)
        if (!section.isHighlighted) {
            // Interior stops exclude the first and last. Two stops give an empty sublist, while a
            // single stop makes subList(1, 0) throw.
            result += routeStops
                    .subList(1, routeStops.lastIndex)
                    .map { StopMiddleItem(it.name, color) }
        }
        return result
    }

    private fun getTransportsItems(section: ExtendedRouteModel.ExtendedSection, color: Int): List<Item> {
        // Entries where both have a vehicle are ordered by ArrivalComparator. Otherwise false
        // sorts before true, so entries with a vehicle come before those without, and two entries
        // without a vehicle compare equal.
        val items = section
                .transportsByLineId
                .values
                .sortedWith(Comparator { t1, t2 ->
                    val v1 = t1.vehicle
                    val v2 = t2.vehicle
                    if (v1 != null && v2 != null) {
                        ArrivalComparator.compare(v1.arrival, v2.arrival)
                    } else {
                        (v1 == null).compareTo(v2 == null)
                    }
                })
                .map { TransportItem(it, color) }
        // With six transports, a visible section keeps the first four and adds
        // TransportsGroupItem, while a section that is not visible keeps all six and still adds
        // the group item. Four or fewer are all kept, with no group item.
        val notVisibleItemsCount = if (section.isVisible) 4 else items.size
        val result = mutableListOf<Item>()
        result += items.take(notVisibleItemsCount)
        if (items.size > 4) {
            result += TransportsGroupItem(section)
        }
        return result
    }

    private fun undergroundLineName(section: RouteModel.RouteSection): String? {
        // This is the name of the first underground transport, or null when the section has none.
        return section.getTransportsByType(VehicleType.UNDERGROUND).firstOrNull()?.name
    }

    private fun taxiSummaryItem(model: ExtendedRouteModel): Item {
        val route = model.routeModel as TaxiRouteModel
        val limitation = model.timeLimitation
        return SummaryTaxiItem(route, limitation)
    }

    private fun taxiOrderItem(model: ExtendedRouteModel): Item {
        val route = model.routeModel as TaxiRouteModel
        // The order item shows the card's current expanded state, unlike the rate slot, which uses
        // the initial state.
        return TaxiOrderItem(route, model.isExpanded)
    }

    private fun taxiPriceItem(model: ExtendedRouteModel): Item {
        val route = model.routeModel as TaxiRouteModel
        return TaxiPriceItem(route)
    }
}
