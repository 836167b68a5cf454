/*
 * Binds a walking leg row, filling one text view from a format string with the item's distance and
 * time. Both values arrive as ready strings, so no unit conversion happens here.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class WalkDelegate(
    context: Context
) : SimpleAdapterDelegate<WalkItem>(context, R.layout.route_details_walk, WalkItem::class.java) {

    override fun createHolder(itemView: View) = WalkViewHolder(itemView)

    inner class WalkViewHolder(itemView: View) : CommonItemViewHolder<WalkItem>(itemView) {
        @BindView(R.id.travel_distance_time) lateinit var travelDistanceTime: TextView

        override fun bind(item: WalkItem) {
            val resources = itemView.resources
            // Distance is passed before time, the reverse of WalkItem's field order; the format
            // string decides where each appears.
            travelDistanceTime.text = resources.getString(R.string.route_details_walk_info, item.distance, item.time)
        }
    }
}
