/*
 * Adapter delegate for ShowAllItem entries that inflates R.layout.item_expand and binds through
 * ExpandHolder. The holder puts totalCount into expand_text and shows visibleCount in a counter
 * view that is hidden when there is nothing to count.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.ShowAllItem
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class ExpandAdapterDelegate(context: Context) :
        SimpleAdapterDelegate<ShowAllItem>(context, R.layout.item_expand, ShowAllItem::class.java) {


    override fun createHolder(itemView: View): CommonItemViewHolder<ShowAllItem> {
        return ExpandHolder(itemView)
    }

    class ExpandHolder(itemView: View) : CommonItemViewHolder<ShowAllItem>(itemView) {
        @BindView(R.id.expand_text) lateinit public var textView: TextView
        @BindView(R.id.remaining_items) lateinit public var remainingItems: TextView

        override fun bind(item: ShowAllItem) {
            textView.setText(item.totalCount)
            // The string template passes text to setText, because TextView.setText(Int) would look
            // the number up as a string resource id.
            remainingItems.setText("${item.visibleCount}")
            // The counter shows only for positive counts: 3 shows "3", while 0 or a negative value
            // hides the view.
            remainingItems.setVisible(item.visibleCount > 0)

        }
    }
}
