/*
 * Renders a collapsible group that stands for the stops inside one route section. bind reads the
 * section from the item's ExtendedSection and labels the group with a pluralized count of the
 * stops between the section's ends. Metro sections use different wording. It colors the travel
 * line and marker with the section's route color, and uses the highlighted flag both to orient the
 * expand arrow and to show or hide the marker.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.utils.ui.UiUtils
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class StopsGroupDelegate(context: Context)
    : SimpleAdapterDelegate<StopsGroupItem>(context, R.layout.route_details_stops_group, StopsGroupItem::class.java) {

    public override fun createHolder(itemView: View): CommonItemViewHolder<StopsGroupItem> {
        return StopsGroupViewHolder(itemView)
    }

    inner class StopsGroupViewHolder(itemView: View) : CommonItemViewHolder<StopsGroupItem>(itemView) {

        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.travel_point) lateinit var travelPoint: ImageView

        @BindView(R.id.button_spoiler) lateinit var buttonSpoiler: TextView
        @BindView(R.id.expand_button) lateinit var expandButton: ImageView

        /**
         * Everything is recomputed from the item on each call, so a recycled holder keeps no state
         * from its previous item.
         */
        override fun bind(item: StopsGroupItem) {
            val extendedSection = item.extendedSection
            val section = extendedSection.routeSection

            val isUnderground = section.type == RouteModel.RouteSection.SectionType.UNDERGROUND
            // The plural resource is chosen by section type: UNDERGROUND uses the metro wording
            // and every other type uses the generic one.
            val pluralsId = if (isUnderground) R.plurals.hotspot_metro_cluster_name
            else R.plurals.hotspot_cluster_name

            // stops between the first and the last one
            val stopsCount = section.routeStops.size - 2
            // The count goes in both as the plural quantity and as the value formatted into the
            // text. For example, a section with 5 routeStops gives 3, so the text uses the form
            // for 3.
            val text = ResourcesUtils.getFormattedString(
                    itemView.resources,
                    pluralsId,
                    stopsCount, stopsCount
            )
            buttonSpoiler.text = text

            val routeColor = RouteUtil.getRouteColor(itemView.resources, section)
            travelLine.setBackgroundColor(routeColor)

            val isHighlighted = extendedSection.isHighlighted

            // Highlighted sections show the arrow unrotated (0 degrees). All others rotate it by
            // 180 degrees, flipping it.
            expandButton.rotation = (if (isHighlighted) 0 else 180).toFloat()

            travelPoint.visibility = if (isHighlighted) View.VISIBLE else View.GONE
            // The tint is applied even when the point is GONE, so it is already correct once the
            // section becomes highlighted.
            UiUtils.tintDrawable(travelPoint.drawable, routeColor)
        }
    }
}
