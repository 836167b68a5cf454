/*
 * Feeds pages to RoutesViewPager: each RoutePageItem becomes a SlidingRecyclerView page whose card
 * list and anchors come from the item. Binding and attaching both consult the pager's
 * PagerEventsHelper, so a page that appears keeps the anchor the panel last reached, and the first
 * page to attach becomes the helper's current page.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider

class PagerAdapter(
    val pager: RoutesViewPager,
    private val appearanceProvider: ArrivalViewAppearanceProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pageItems: MutableList<RoutePageItem> = ArrayList()
    val eventsHelper = pager.eventsHelper
    private var focusedPosition: Int? = null

    fun getPageItem(position: Int) = pageItems[position]

    override fun getItemCount() = pageItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PagerViewHolder
        // Pages other than focusedPosition take the shared anchor; for the focused position no
        // anchor scroll happens.
        val currentAnchor = if (focusedPosition == null || focusedPosition != position) {
            eventsHelper.currentAnchor
        } else null

        val item = pageItems[position]
        holder.recyclerView.anchors = item.anchors
        // Only an anchor whose name matches EXPANDED sets the fill viewport; without one, a
        // recycled holder keeps its earlier setting.
        item.anchors.find { it.name == Anchor.EXPANDED.name }?.let { anchor ->
            holder.recyclerView.setFillViewPort(anchor)
        }
        holder.cardAdapter.setItems(item.items)
        holder.cardAdapter.notifyDataSetChanged()
        currentAnchor?.let { holder.recyclerView.scrollToAnchorMatchingName(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.route_details_pager_item, parent, false),
            appearanceProvider
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder as PagerViewHolder)
        val wasNoPage = eventsHelper.currentPage == null
        eventsHelper.updateCurrentPage()

        // A page that attaches while none was current may already sit at an anchor; anchorPending
        // makes its next scroll event report that anchor to anchorStateListener.
        if (wasNoPage && eventsHelper.currentPage?.currentAnchor != null) {
            eventsHelper.anchorPending = true
        }

        eventsHelper.currentAnchor?.let { holder.recyclerView.scrollToAnchorMatchingName(it) }
    }

}
