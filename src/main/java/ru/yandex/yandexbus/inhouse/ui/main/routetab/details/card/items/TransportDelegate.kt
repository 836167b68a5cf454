/*
 * Binds one transit leg of a route details card into a list row: the line number with its vehicle
 * icon, a night or alert badge, the alert text, a coloured travel line and a horizontal strip of
 * arrival entries. The delegate makes one TransportViewHolder per inflated row and hands it the
 * appearance provider. Each holder sets up its nested arrivals list once in init, and bind then
 * rewrites the row for each item. Rows are recycled, so bind sets visibility and margins on both
 * sides of each branch, and the arrivals frame and block bottom margin on both exits.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.extensions.view.getDrawableCompat
import ru.yandex.yandexbus.inhouse.extensions.view.setStartDrawable
import ru.yandex.yandexbus.inhouse.model.EstimatedArrival
import ru.yandex.yandexbus.inhouse.model.PeriodicArrival
import ru.yandex.yandexbus.inhouse.model.ScheduleArrival
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.model.alert.Closed
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil
import ru.yandex.yandexbus.inhouse.route.routesetup.ItemSpaceDecoration
import ru.yandex.yandexbus.inhouse.route.variants.AlertComparator
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalPrefixTextItem
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalTimeItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival.ArrivalTimesAdapter
import ru.yandex.yandexbus.inhouse.utils.ui.setBottomMargin
import ru.yandex.yandexbus.inhouse.utils.ui.setTopMargin
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.util.AlertUtils
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TransportDelegate(
    context: Context,
    private val appearanceProvider: ArrivalViewAppearanceProvider
) : SimpleAdapterDelegate<TransportItem>(context, R.layout.route_details_transport, TransportItem::class.java) {

    /**
     * TransportViewHolder is a nested, not inner, class and cannot reach the delegate's field, so
     * the provider is passed in explicitly.
     */
    override fun createHolder(itemView: View) = TransportViewHolder(itemView, appearanceProvider)

    class TransportViewHolder(itemView: View,
            private val appearanceProvider: ArrivalViewAppearanceProvider
    ) : CommonItemViewHolder<TransportItem>(itemView) {
        // init dereferences arrivals, so these views must be bound before this class's own
        // initializers run.
        @BindView(R.id.transport_number) lateinit var transportNumber: TextView
        @BindView(R.id.transport_info_badge) lateinit var transportInfoBadge: ImageView
        @BindView(R.id.alert) lateinit var alertText: TextView
        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.arrivals_frame) lateinit var arrivalsFrame: View
        @BindView(R.id.arrivals) lateinit var arrivals: RecyclerView
        @BindView(R.id.transport_block) lateinit var transportBlock: View
        @BindView(R.id.shadow_left) lateinit var shadowLeft: View

        private val resources = itemView.resources
        private val context = itemView.context
        private val listIconSize = resources.getDimensionPixelSize(R.dimen.list_icon_size)
        // Used as the arrivals' top margin for non-underground rows, and as the transport block's
        // bottom margin when the arrivals are hidden.
        private val halfUnitMargin = resources.getDimensionPixelSize(R.dimen.half_unit_margin)
        // Built once in init and reused for every underground alert shown by this holder.
        private val alertIcon: Drawable
        // One adapter per holder, kept across rebinds; bind only swaps its items.
        private val arrivalTimesAdapter = ArrivalTimesAdapter(context)

        init {
            alertIcon = createScaledDrawable(R.drawable.routes_alert_preview, resources.getDimensionPixelSize(R.dimen.edge_margin))
            arrivals.adapter = arrivalTimesAdapter
            arrivals.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Decorations accumulate on a RecyclerView, so this is added once here rather than in
            // bind, where each rebind would add more spacing.
            arrivals.addItemDecoration(ItemSpaceDecoration(
                    context,
                    R.dimen.arrival_times_horizontal_margin,
                    R.dimen.arrival_times_horizontal_margin
            ))
        }

        override fun bind(item: TransportItem) {
            val transport = item.extendedTransport.transport
            val type = transport.type
            // Colour comes from the vehicle type, not the item; it tints the number background
            // below.
            val vehicleColor = itemView.context.getColorCompat(VehicleTypes.getVehicleTypeRes(type).color)
            val isUnderground = type == VehicleType.UNDERGROUND

            // Underground rows hide the number block and its shadow, so the arrivals move up with
            // no top margin.
            if (isUnderground) {
                transportBlock.setVisible(false)
                shadowLeft.setVisible(false)
                arrivals.setTopMargin(0)
            } else {
                transportBlock.setVisible(true)
                shadowLeft.setVisible(true)
                arrivals.setTopMargin(halfUnitMargin)
                transportNumber.setStartDrawable(createScaledDrawable(VehicleTypes.getRoutePreviewDrawable(type), listIconSize))
                transportNumber.text = transport.name

                // The image is only set for night routes, and the visibility follows the same
                // flag; the alert branch below may override both.
                if (transport.isNight) transportInfoBadge.setImageResource(R.drawable.routes_night_bus)
                transportInfoBadge.setVisible(transport.isNight)
            }

            // AlertComparator picks the alert to show; an empty alert list yields null, which
            // hides the alert text.
            val alert = transport.alerts.maxWithOrNull(AlertComparator.INSTANCE)
            alertText.setVisible(alert != null)
            if (alert != null) {
                // Non-underground rows get a null drawable so a recycled row drops any icon left
                // by an earlier underground item.
                alertText.setStartDrawable(if (isUnderground) alertIcon else null)
                alertText.text = AlertUtils.getAlertText(alert, resources)
                // An alert takes over the badge even on a night route, replacing the night image.
                transportInfoBadge.setVisible(true)
                transportInfoBadge.setImageResource(R.drawable.routes_alert_preview)
            }

            // The line uses the item's colour, while the number background uses the vehicle-type
            // colour.
            travelLine.setBackgroundColor(item.color)
            ColorUtil.tint(transportNumber.background, vehicleColor)

            val vehicle = item.extendedTransport.vehicle

            // Arrivals are hidden when there is no vehicle or the route is closed
            if (vehicle == null || (alert is Closed || alert is ClosedUntil)) {
                // With arrivals hidden, the block gets the bottom spacing itself; the adapter
                // keeps its old items but they are not shown.
                arrivalsFrame.setVisible(false)
                transportBlock.setBottomMargin(halfUnitMargin)
                return
            }

            // For example, an EstimatedArrival with two times gives three items: the estimate
            // prefix, then two time items. Any other arrival type gives an empty list, yet the
            // frame is still shown.
            val items: List<Item> = when (val arrival = vehicle.arrival) {
                is EstimatedArrival -> {
                    val times = appearanceProvider.estimatedAppearances(arrival)
                    val eta = context.getString(R.string.eta_masstransit_forecast_estimated)
                    listOf(ArrivalPrefixTextItem(eta)) + times.map(::ArrivalTimeItem)
                }
                is ScheduleArrival -> listOf(ArrivalPrefixTextItem(appearanceProvider.scheduleText(arrival)))
                is PeriodicArrival -> listOf(ArrivalPrefixTextItem(appearanceProvider.periodicText(arrival, isUnderground)))
                else -> emptyList()
            }

            arrivalTimesAdapter.setItems(items)
            arrivalsFrame.setVisible(true)
            transportBlock.setBottomMargin(0)
        }

        // Bounds are set to a size by size square so the drawable has a defined size when used as
        // a start drawable.
        private fun createScaledDrawable(resId: Int, size: Int) = context.getDrawableCompat(resId).apply {
            setBounds(0, 0, size, size)
        }
    }
}
