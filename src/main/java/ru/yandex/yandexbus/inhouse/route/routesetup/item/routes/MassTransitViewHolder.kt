/*
 * Draws one masstransit route variant and keeps its live forecast up to date. The bind step fills
 * the header, the preview and the alert from the item and remembers the item. The attach step then
 * subscribes to the item's hotspot stream through a SerialSubscription, and the detach step drops
 * that subscription. Each emitted hotspot goes to the companion's showForecast. That method
 * matches the route's first recommended transport by line id, styles the badge and feeds arrival
 * items into a horizontal list. Because the attach step reads the item stored by the bind step,
 * bind must run before attach for anything to show.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setTextOrHide
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.getFirstMasstransitSection
import ru.yandex.yandexbus.inhouse.model.route.getFirstRecommendedTransportAlert
import ru.yandex.yandexbus.inhouse.route.RoutePreview
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider
import ru.yandex.yandexbus.inhouse.route.routesetup.ItemSpaceDecoration
import ru.yandex.yandexbus.inhouse.route.routesetup.VehicleBadge
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalPrefixTextItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalTimeItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalTimesAdapter
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.ui.isViewVisible
import ru.yandex.yandexbus.inhouse.utils.ui.setViewVisible
import ru.yandex.yandexbus.inhouse.utils.util.AlertUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

import timber.log.Timber

internal class MassTransitViewHolder(itemView: View, private val appearanceProvider: ArrivalViewAppearanceProvider) : CommonItemViewHolder<MasstransitRouteItem>(itemView) {
    private val context = itemView.context
    private val resources = itemView.resources
    @BindView(R.id.route_preview)
    lateinit var preview: RoutePreview
    @BindView(R.id.forecast_stop_name)
    lateinit var forecastStopName: TextView
    @BindView(R.id.forecast_badge)
    lateinit var vehicleBadge: VehicleBadge
    @BindView(R.id.transit_arrivals)
    lateinit var arrivals: RecyclerView
    @BindView(R.id.alert_text)
    lateinit var alertText: TextView
    /**
     * Wraps the duration, departure, arrival and arrow views found by id in the constructor. The
     * route header is delegated to this object rather than bound here.
     */
    private val routeVariantHeaderView: RouteVariantHeaderView

    /**
     * A SerialSubscription holds at most one live subscription. Setting a new one unsubscribes the
     * previous one, so a holder reused for another item never keeps two forecast streams.
     */
    private val subscription = SerialSubscription()

    private val arrivalTimesAdapter = ArrivalTimesAdapter(context)

    /**
     * Set in the bind step and read in the attach step. It stays null until the first bind, so an
     * attach before that does nothing.
     */
    private var item: MasstransitRouteItem? = null

    init {
        arrivals.adapter = arrivalTimesAdapter
        arrivals.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The same dimension is passed for both margins, so every arrival chip gets equal
        // horizontal spacing.
        arrivals.addItemDecoration(ItemSpaceDecoration(context, R.dimen.arrival_times_horizontal_margin, R.dimen.arrival_times_horizontal_margin))

        routeVariantHeaderView = RouteVariantHeaderView(context,
                itemView.findViewById<TextView>(R.id.time_duration)!!,
                itemView.findViewById<TextView>(R.id.depart_at)!!,
                itemView.findViewById<TextView>(R.id.time_arrival)!!,
                itemView.findViewById<ImageView>(R.id.arrival_arrow_img)!!)
    }

    override fun bind(item: MasstransitRouteItem) {
        this.item = item
        val routeModel = item.route

        routeVariantHeaderView.bindRoute(routeModel, item.timeLimitation)

        preview.setRoute(routeModel, item.routeCitiesInfo)

        // Only the first recommended transport alert is shown. With no alert, the alert text view
        // is hidden.
        val alert = getFirstRecommendedTransportAlert(routeModel)
        alertText.setTextOrHide(alert?.let { AlertUtils.getAlertText(it, resources) })

        // A blocking alert hides the stop name, the arrivals list and the badge. The attach step
        // checks the visibility of the list and the badge, so a blocking alert also prevents any
        // forecast subscription.
        if (alert != null && AlertUtils.isBlocking(alert)) {
            forecastStopName.visibility = View.GONE
            setContentVisible(false)
        } else {
            forecastStopName.visibility = View.VISIBLE
            setContentVisible(true)
        }
    }

    override fun onAttached() {
        // If both forecast views are hidden, for example after a blocking alert, there is nothing
        // to update, so no subscription is made.
        if (!isViewVisible(arrivals) && !isViewVisible(vehicleBadge)) {
            return
        }

        val masstransitItem = item ?: return

        val firstMasstransitSection = getFirstMasstransitSection(masstransitItem.route)
        // With no masstransit section, or no recommended or default transport in it, there is no
        // line to look up in the forecast, so the holder stays unsubscribed.
        val transport = firstMasstransitSection?.recommendedOrDefaultTransport ?: return

        // The stream is a BehaviorSubject, so a hotspot that was already pushed is delivered at
        // once on subscribe. The transport and the departure city info are captured now, at attach
        // time.
        subscription.set(masstransitItem.vehicleSubject.subscribe { showForecast(this@MassTransitViewHolder, it, transport, BaseMasstransitRouteItem.DefaultImpls.getDepartureCityInfo(masstransitItem)) })
    }

    override fun onDetached() {
        // Replacing the subscription with an empty one unsubscribes the current stream, so a
        // detached holder stops receiving forecasts.
        subscription.set(Subscriptions.empty())
    }

    /**
     * The arrivals list and the badge are always shown or hidden together.
     */
    private fun setContentVisible(isVisible: Boolean) {
        arrivals.setViewVisible(isVisible)
        vehicleBadge.setViewVisible(isVisible)
    }

    companion object {
        private fun showForecast(holder: MassTransitViewHolder, hotspot: Hotspot?, transport: RouteModel.Transport, info: CityLocationInfo) {
            // A null hotspot is logged and the views are left exactly as the last bind or forecast
            // set them.
            if (hotspot == null) {
                Timber.e("Failed to retrieve forecast")
                return
            }

            holder.forecastStopName.text = holder.resources.getString(R.string.eta_masstransit_forecast_from_stop, hotspot.name)

            // The line id match ignores case. When several entries match, only the first one is
            // used.
            val foundTransport = hotspot.transport
                    .firstOrNull { it.lineId.equals(transport.lineId, ignoreCase = true) }

            // If the forecast has no entry for this line, the list and the badge are hidden. Only
            // the stop name set above remains visible.
            if (foundTransport == null) {
                holder.setContentVisible(false)
                return
            }

            holder.setContentVisible(true)

            val vehicleBadge = holder.vehicleBadge
            // Underground lines show the image badge, tinted with the transport's own color when
            // one is given. Its icon comes from the departure city info. All other types show the
            // text badge with the line name.
            if (foundTransport.supportedType == VehicleType.UNDERGROUND) {
                vehicleBadge.undergroundBadge.visibility = View.VISIBLE
                vehicleBadge.normalBadge.visibility = View.GONE
                foundTransport.color?.let { color ->
                    UiUtils.setTint(vehicleBadge.undergroundBadge.background, Color.parseColor(color))
                }
                vehicleBadge.undergroundBadge.setImageResource(UndergroundIconProvider.getSmallIconRes(info))
            } else {
                vehicleBadge.normalBadge.visibility = View.VISIBLE
                vehicleBadge.undergroundBadge.visibility = View.GONE
                val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(foundTransport.supportedType)
                // For non-underground types, the tint comes from the color resource of the vehicle
                // type, not from the transport's color.
                val transportColor = ContextCompat.getColor(vehicleBadge.context, vehicleTypeRes.color)

                UiUtils.setTint(vehicleBadge.normalBadge.background, transportColor)

                vehicleBadge.normalBadge.text = foundTransport.name
            }

            // Periodic and scheduled arrivals give a single prefix text item. An estimated arrival
            // gives a prefix followed by one time item per appearance, so three appearances make
            // four items. Any other arrival type gives an empty list, which clears the row.
            val items: List<Item> = when (val foundArrival = foundTransport.arrival) {
                is PeriodicArrival -> listOf(ArrivalPrefixTextItem(holder.appearanceProvider.periodicText(foundArrival)))

                is ScheduleArrival -> listOf(ArrivalPrefixTextItem(holder.appearanceProvider.scheduleText(foundArrival)))

                is EstimatedArrival -> {
                    val timeItems = holder.appearanceProvider.estimatedAppearances(foundArrival).map { ArrivalTimeItem(it) }
                    val headItems = listOf(ArrivalPrefixTextItem(holder.context.getString(R.string.eta_masstransit_forecast_estimated)))
                    headItems + timeItems
                }

                else -> emptyList()
            }

            // The list is replaced on every emission, so old arrival times do not linger when a
            // new hotspot arrives.
            holder.arrivalTimesAdapter.setItems(items)
        }
    }
}
