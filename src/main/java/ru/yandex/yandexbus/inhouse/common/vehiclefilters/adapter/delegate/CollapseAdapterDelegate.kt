/*
 * Adapter delegate that inflates R.layout.item_collapse for CollapseItem entries and hands each
 * inflated view to a CollapseViewHolder, which writes the item's hiddenCount into the
 * collapse_text view.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.CollapseItem
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class CollapseAdapterDelegate(context: Context) :
        SimpleAdapterDelegate<CollapseItem>(context, R.layout.item_collapse, CollapseItem::class.java) {

    /**
     * Wraps the view inflated from item_collapse so that bind() can fill it for each CollapseItem.
     */
    override fun createHolder(itemView: View): CommonItemViewHolder<CollapseItem> = CollapseViewHolder(itemView)

    class CollapseViewHolder(itemView: View) : CommonItemViewHolder<CollapseItem>(itemView) {
        @BindView(R.id.collapse_text) lateinit public var textView: TextView

        override fun bind(item: CollapseItem) {
            textView.setText(item.hiddenCount)
        }
    }
}
