/*
 * Adapter delegate for walking legs, using the route_details_walk layout. The holder writes a
 * WalkItem's distance and time into one text view through the route_details_walk_info format
 * string. Its travelDistanceTime field is filled and cleared by the matching binding class.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class WalkDelegate(context: Context) : SimpleAdapterDelegate<WalkItem>(context, R.layout.route_details_walk, WalkItem::class.java) {
    override fun onCreateViewHolder(caller: View): CommonItemViewHolder {
        val vh = WalkViewHolder(caller)
        return vh
    }

    inner class WalkViewHolder(caller: View) : CommonItemViewHolder(caller) {
        @BindView(R.id.travel_distance_time)
        var travelDistanceTime: TextView? = null


        override fun bindItem(o: Any) {
            val item = o as WalkItem
            // Arguments go in as distance, then time, which is the reverse of WalkItem's
            // constructor order.
            travelDistanceTime!!.text = itemView.resources.getString(R.string.route_details_walk_info, item.distance, item.time)
        }
    }
}
