/*
 * Turns each kind of EtaBlock into a flat list of adapter items: a section header followed by one
 * item per route. Masstransit blocks carry a forecast map, so each MasstransitRouteItem is built
 * from a map key and then fed the Hotspot stored for that key through its vehicleSubject.
 * Not-operating blocks hold only routes, so their items are built with the last flag set to true
 * and get no forecast. Header text comes from string resources through the injected Context,
 * except in the filtered builders, which use FilteredHeaderItem instead.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.content.Context
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderItem
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.BikeVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.ExperimentalTaxiVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.FilteredHeaderItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.PedestrianVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteIsFarReminderItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.TaxiVariantItem
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class BlockConverter
constructor(
    private val context: Context,
    private val taxiExperiment: TaxiFeaturesExperiment
) {

    fun convertMasstransit(masstransit: EtaBlock.Masstransit,
                           timeLimitation: TimeLimitation,
                           citiesInfo: RouteCitiesInfo): List<Item> {
        // True when any section of any route is a non-walk section with transports but no
        // departure time. This decides only whether a reminder item is added at the top.
        val hasRouteWithoutDepartureTime =
                masstransit
                        .routes
                        .any { it.routeSections.any { RouteWithoutDepartureTimePredicate.instance(it) } }

        // Capacity is the forecast count plus room for the optional reminder and the header, so 3
        // forecasts give capacity 5, the most items this block can produce.
        return ArrayList<Item>(masstransit.forecast.size + 2).apply {
            if (hasRouteWithoutDepartureTime) {
                // The reminder is added before the header, so it is always the first item of the
                // block.
                add(RouteIsFarReminderItem.INSTANCE)
            }

            add(SectionHeaderItem(context.getString(R.string.eta_route_variants_text_divider_masstransit)))
            addAll(
                    masstransit.forecast.map {
                        // forecast[it.key] gives the same value as it.value and is null for a
                        // route that has no Hotspot. Items follow the map's iteration order, which
                        // is also the order of routes.
                        MasstransitRouteItem(it.key, timeLimitation, citiesInfo, false)
                                .apply { vehicleSubject.onNext(masstransit.forecast[it.key]) }
                    }
            )
        }
    }

    fun convertTaxi(taxi: EtaBlock.Taxi,
                    timeLimitation: TimeLimitation): List<Item> {
        return mutableListOf<Item>().apply {
            add(SectionHeaderItem(context.getString(R.string.eta_route_variants_text_divider_taxi)))

            addAll(
                taxi.routes.map {
                    // Only the SWITCH_TO_TAXI_BY_BUTTON group gets ExperimentalTaxiVariantItem;
                    // any other group falls back to TaxiVariantItem.
                    if (taxiExperiment.experimentGroup == TaxiFeaturesExperiment.Group.SWITCH_TO_TAXI_BY_BUTTON)
                        ExperimentalTaxiVariantItem(it, timeLimitation)
                    else
                        TaxiVariantItem(it, timeLimitation)
                }
            )
        }
    }

    fun convertBike(bike: EtaBlock.Bike, timeLimitation: TimeLimitation): List<Item> {
        return mutableListOf<Item>().apply {
            add(SectionHeaderItem(context.getString(R.string.eta_route_variants_text_divider_bike)))
            addAll(bike.routes.map { BikeVariantItem(it, timeLimitation) })
        }
    }

    fun convertPedestrian(pedestrian: EtaBlock.Pedestrian,
                          timeLimitation: TimeLimitation): List<Item> {
        return mutableListOf<Item>().apply {
            add(SectionHeaderItem(context.getString(R.string.eta_route_variants_text_divider_pedestrian)))
            addAll(pedestrian.routes.map { PedestrianVariantItem(it, timeLimitation) })
        }
    }

    fun convertNotOperatingNowMasstransit(
            masstransit: EtaBlock.NotOperatingNowMasstransit,
            timeLimitation: TimeLimitation,
            isFilteredMasstransit: Boolean,
            citiesInfo: RouteCitiesInfo
            ): List<Item> {
        return mutableListOf<Item>().apply {
            // When isFilteredMasstransit is true, the header uses the 'other' divider string
            // rather than the masstransit one.
            val headerResId =
                    if (isFilteredMasstransit) R.string.eta_route_variants_text_divider_other
                    else R.string.eta_route_variants_text_divider_masstransit
            add(SectionHeaderItem(context.getString(headerResId)))

            // There is no forecast here, so vehicleSubject is not fed, and the last flag is true,
            // whereas the operating builders pass false.
            addAll(masstransit.routes.map { MasstransitRouteItem(it, timeLimitation, citiesInfo, true) })
        }
    }

    // These builders need neither the Context nor the experiment, so they can be called without a
    // BlockConverter instance.
    companion object {
        fun convertFilteredMasstransit(
                masstransit: EtaBlock.FilteredMasstransit,
                timeLimitation: TimeLimitation,
                citiesInfo: RouteCitiesInfo
        ): List<Item> {
            return mutableListOf<Item>().apply {
                // The header is built from the excluded vehicle types instead of a string
                // resource.
                add(FilteredHeaderItem(masstransit.excludedTypes))
                addAll(
                        masstransit.forecast.map {
                            // Uses the same key-then-onNext pattern as convertMasstransit, but no
                            // reminder item is ever added.
                            MasstransitRouteItem(it.key, timeLimitation, citiesInfo, false)
                                    .apply { vehicleSubject.onNext(masstransit.forecast[it.key]) }
                        }
                )
            }
        }

        fun convertNotOperatingNowFilteredMasstransit(
                masstransit: EtaBlock.NotOperatingNowFilteredMasstransit,
                timeLimitation: TimeLimitation,
                citiesInfo: RouteCitiesInfo): List<Item> {
            return mutableListOf<Item>().apply {
                add(FilteredHeaderItem(masstransit.excludedTypes))
                // Items keep the order of the block's routes list.
                addAll(
                        masstransit.routes.map { MasstransitRouteItem(it, timeLimitation, citiesInfo, true) }
                )
            }
        }
    }
}
