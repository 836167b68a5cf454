/*
 * Binds the group row under a route section's transports: its travel line takes the section's
 * route colour and its spoiler text switches on the section's visibility flag. The delegate only
 * creates holders; each holder recomputes both values from the item on every bind.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class TransportsGroupDelegate(
    context: Context
) : SimpleAdapterDelegate<TransportsGroupItem>(context, R.layout.route_details_transports_group, TransportsGroupItem::class.java) {

    override fun createHolder(itemView: View) = TransportGroupViewHolder(itemView)

    inner class TransportGroupViewHolder(itemView: View) : CommonItemViewHolder<TransportsGroupItem>(itemView) {
        @BindView(R.id.travel_line) lateinit var travelLine: View
        @BindView(R.id.spoiler) lateinit var spoiler: TextView

        override fun bind(item: TransportsGroupItem) {
            val section = item.extendedSection.routeSection
            val resources = itemView.resources
            val routeColor = RouteUtil.getRouteColor(resources, section)
            // For example, a section with 6 transports gives 2, which both picks the plural form
            // and fills its number.
            val transportsCount = section.transports.size - 4
            // When the flag is false the fixed collapse string is shown; when it is true the
            // pluralised count is shown.
            val spoilerText = if (!item.extendedSection.isVisible) {
                resources.getString(R.string.route_details_transports_collapse)
            } else {
                ResourcesUtils.getFormattedString(
                    resources,
                    R.plurals.route_details_transports,
                    transportsCount,
                    transportsCount
                )
            }
            spoiler.text = spoilerText
            travelLine.setBackgroundColor(routeColor)
        }
    }
}
