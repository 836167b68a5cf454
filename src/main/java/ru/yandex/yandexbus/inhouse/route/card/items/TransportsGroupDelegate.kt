/*
 * Adapter delegate for a route section's transport group row, using the
 * route_details_transports_group layout. The holder colors the travel line with the section color
 * from RouteUtil. It sets the spoiler text from the section's expanded flag: a fixed collapse
 * string when expanded, and otherwise a plural string built from the number of transports after
 * the first four.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TransportsGroupDelegate(context: Context) :
        SimpleAdapterDelegate<TransportsGroupItem>(context, R.layout.route_details_transports_group, TransportsGroupItem::class.java) {
    override fun onCreateViewHolder(caller: View): CommonItemViewHolder {
        val vh = TransportGroupViewHolder(caller)
        return vh
    }

    /**
     * Nested rather than inner, so unlike the walk and transfer holders it keeps no reference to
     * its delegate.
     */
    class TransportGroupViewHolder constructor(itemView: View) : CommonItemViewHolder(itemView) {
        @BindView(R.id.travel_line)
        var travelLine: View? = null
        @BindView(R.id.spoiler)
        var spoiler: TextView? = null

        override fun bindItem(o: Any) {
            val sectionSummaryItem = o as TransportsGroupItem
            val routeSection = sectionSummaryItem.extendedSection.routeSection
            // The same section color is used for the travel line below.
            val color = RouteUtil.getSectionColor(itemView.resources, routeSection)

            // transports beyond the first four
            val hiddenStops = routeSection.transports.size - 4
            // An expanded section shows the fixed collapse string, and a collapsed section shows
            // the plural count.
            val title =
                    if (sectionSummaryItem.extendedSection.expanded)
                        itemView.resources.getString(R.string.route_details_transports_collapse)
                     else
                        ResourcesUtils.getPlural(itemView.resources, R.plurals.route_details_transports, hiddenStops, hiddenStops)

            spoiler!!.text = title
            travelLine!!.setBackgroundColor(color)
        }



    }
}
