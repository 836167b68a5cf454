/*
 * Adapter delegate that inflates the arrival time layout for ArrivalTimeItem entries. Its nested
 * view holder binds each item's appearance to the inflated ArrivalTimeView.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival

import android.content.Context
import android.view.View

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalTimeView
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ArrivalTimeDelegate(private val context: Context)
    : SimpleAdapterDelegate<ArrivalTimeItem>(
        context,
        R.layout.arrival_time_item_layout,
        ArrivalTimeItem::class.java
) {

    class ViewHolder(private val arrivalTimeView: ArrivalTimeView) : CommonItemViewHolder<ArrivalTimeItem>(arrivalTimeView) {

        final override fun bind(item: ArrivalTimeItem) {
            with(item) {
                arrivalTimeView.bindAppearance(appearance)
            }
        }
    }

    final override fun createHolder(itemView: View): CommonItemViewHolder<ArrivalTimeItem> {
        // The root view of arrival_time_item_layout must be an ArrivalTimeView; any other root
        // makes this cast throw ClassCastException when a holder is created.
        return ViewHolder(itemView as ArrivalTimeView)
    }
}
