/*
 * Holds one pager page, a sliding list whose card adapter and white background decoration are set
 * up once when the holder is created. After that, PagerAdapter only swaps the card items and
 * anchors when it rebinds the page.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.RouteDetailsCardAdapter
import ru.yandex.yandexbus.inhouse.view.BackgroundDecoration

class PagerViewHolder(itemView: View, appearanceProvider: ArrivalViewAppearanceProvider) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    /**
     * The root of the inflated item layout must be a SlidingRecyclerView, or construction throws
     * ClassCastException.
     */
    internal val recyclerView = itemView as SlidingRecyclerView
    val cardAdapter: RouteDetailsCardAdapter = RouteDetailsCardAdapter(itemView.context, appearanceProvider)

    /**
     * Runs once per holder, so rebinding never adds a second decoration.
     */
    init {
        recyclerView.adapter = cardAdapter
        val color = itemView.context.getColorCompat(R.color.white100)
        val padding = itemView.resources.getDimensionPixelSize(R.dimen.edge_margin)
        recyclerView.addItemDecoration(BackgroundDecoration(color, padding))
    }
}
