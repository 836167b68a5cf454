/*
 * Binds the header that shows the number of results, pluralising the count text and showing or
 * hiding the drag handle by the item's expanded flag. Each holder remembers whether it has been
 * bound before, so its first bind sets the handle alpha directly and later binds animate it.
 */
package ru.yandex.yandexbus.inhouse.search.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class SearchResultCardHeaderDelegate : CommonItemAdapterDelegate<SearchResultCardHeaderItem, SearchResultCardHeaderDelegate.ViewHolder>() {

    override fun matchesItem(item: Item) = item is SearchResultCardHeaderItem

    /**
     * Both creation entry points go through createHolder, so either path yields the same holder
     * type.
     */
    override public fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createHolder(parent)

    override fun createViewHolder(parent: ViewGroup) = createHolder(parent)

    private fun createHolder(parent: ViewGroup) = SearchResultCardHeaderDelegate.ViewHolder(parent)

    class ViewHolder(parent: ViewGroup)
    : CommonItemViewHolder<SearchResultCardHeaderItem>(parent, R.layout.search_card_header) {

        private val context = itemView.context
        private var initialBind: Boolean = true

        @BindView(R.id.search_count)
        lateinit var countTextView: TextView

        @BindView(R.id.handle)
        lateinit var handle: View

        override fun bind(model: SearchResultCardHeaderItem) {
            model as SearchResultCardHeaderItem
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            countTextView.text = ResourcesUtils.getFormattedString(context.resources, R.plurals.search_count, model.count, model.count)
            // The handle's target alpha is 1f - newAlpha, which is 1 when expanded and 0 when not.
            val newAlpha = if (model.expanded) 0f else 1f
            if (initialBind) {
                initialBind = false
                handle.alpha = 1f - newAlpha
            } else {
                // Animates only when the handle is not already at its target. For example,
                // expanded false gives target 0, so a handle at 1 is set to 1 and faded to 0.
                val currentAlpha = handle.alpha
                if (currentAlpha != 1f - newAlpha) {
                    handle.alpha = newAlpha
                    handle.animate().alpha(1f - newAlpha).start()
                }
            }
        }
    }
}
