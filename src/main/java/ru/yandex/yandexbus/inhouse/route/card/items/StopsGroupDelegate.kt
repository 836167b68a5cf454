/*
 * Shows the run of intermediate stops inside a route section as one list row. The delegate
 * inflates the stops-group layout and gives each view a StopsGroupViewHolder. On each bind, the
 * holder reads the section from the item's ExtendedSection and shows a stop count with the right
 * plural wording. It also paints the travel line and point in the section's colour and shows the
 * expanded state. Every value comes from the item on each bind, so a reused holder keeps nothing
 * from its previous item.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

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

class StopsGroupDelegate(context: Context) : SimpleAdapterDelegate<StopsGroupItem>(context, R.layout.route_details_stops_group, StopsGroupItem::class.java) {

    override fun createViewHolder(itemView: View): CommonItemViewHolder {
        return StopsGroupViewHolder(itemView)
    }

    inner class StopsGroupViewHolder(itemView: View) : CommonItemViewHolder(itemView) {
        @BindView(R.id.travel_line)
        lateinit var travelLine: View
        @BindView(R.id.travel_point)
        lateinit var travelPoint: ImageView
        @BindView(R.id.button_spoiler)
        lateinit var buttonSpoiler: TextView
        @BindView(R.id.expand_button)
        lateinit var expandButton: ImageView

        override fun bind(o: Any) {
            val item = o as StopsGroupItem
            val section = item.extendedSection.section
            val sectionType = section.type
            // Underground sections use the metro plural wording, and every other section type uses
            // the general cluster wording.
            val stopsClusterNameRes = if (sectionType == RouteModel.RouteSection.SectionType.UNDERGROUND)
                R.plurals.hotspot_metro_cluster_name
            else
                R.plurals.hotspot_cluster_name
            // Stops between the first and the last one
            val stopsCount = section.routeStops.size - 2
            // The count is passed twice, once to pick the plural form and once as the format
            // argument; for example, five route stops give 3.
            buttonSpoiler.text = ResourcesUtils.getPluralText(itemView.resources, stopsClusterNameRes, stopsCount, stopsCount)
            val sectionColor = RouteUtil.getSectionColor(itemView.resources, section)
            travelLine.setBackgroundColor(sectionColor)
            val isExpanded = item.extendedSection.isExpanded
            // When expanded, the arrow sits at 0 degrees and the intermediate travel point is
            // shown; when collapsed, the arrow turns 180 degrees and the point is removed from
            // layout.
            expandButton.rotation = (if (isExpanded) 0f else 180f)
            travelPoint.visibility = if (isExpanded) View.VISIBLE else View.GONE

            // The point's drawable is tinted on every bind, whether or not it is visible, so it
            // matches the line colour once it shows.
            UiUtils.setTint(travelPoint.drawable, sectionColor)
        }
    }
}
