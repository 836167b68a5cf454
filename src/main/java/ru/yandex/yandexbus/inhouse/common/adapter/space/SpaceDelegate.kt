/*
 * Supplies spacer rows for SpaceItem. It builds a bare View in code instead of inflating a layout,
 * which is why the layout id passed is 0. Each view is wrapped in a SpaceViewHolder, which sets
 * the real height and width when it binds.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.space

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SpaceDelegate(context: Context) : SimpleAdapterDelegate<SpaceItem>(context, 0, SpaceItem::class.java) {

    override fun inflateView(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): View {
        val view = View(inflater.context)
        // Layout params must exist here because SpaceViewHolder.bind reads and mutates
        // itemView.layoutParams without a null check.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun createHolder(view: View): CommonItemViewHolder<SpaceItem> {
        return SpaceViewHolder(view)
    }
}
