package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider

class PagerAdapter(val pager: RoutesViewPager, private val appearanceProvider: ArrivalViewAppearanceProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition: Int? = null
    val eventsHelper = pager.eventsHelper
    val pages = mutableListOf<RoutePageItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PagerViewHolder
        val anchor =
                if (selectedPosition == null || selectedPosition != position)
                    eventsHelper.anchor
                else
                    null

        val page = pages[position]
        holder.recyclerView.anchors = page.anchors
        // The viewport is filled using the page's EXPANDED anchor, matched by name; pages without
        // one skip this.
        page.anchors.find { it.name == Anchor.EXPANDED.name }?.let { anchor ->
            holder.recyclerView.setFillViewPort(anchor)
        }
        holder.cardAdapter.items = page.items
        // The adapter is rebound with a new list each time, so a full refresh is used rather than
        // per-item changes.
        holder.cardAdapter.notifyDataSetChanged()
        anchor?.let {
            holder.recyclerView.scrollToNamedAnchor(anchor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.route_details_pager_item, parent, false)
        return PagerViewHolder(layout, appearanceProvider)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as PagerViewHolder
        super.onViewAttachedToWindow(holder)

        // on first attach, the current page's anchor is reported after its next scroll
        with(eventsHelper) {
            // The helper has no current page before the first attach, and updateCurrentPage sets
            // one.
            val isFirstAttach = currentPage == null
            updateCurrentPage()

            if (isFirstAttach && currentPage?.currentAnchor != null) {
                // The anchor is reported later, after the next scroll of the new page, rather than
                // from here.
                pendingAnchorRestore = true
            }

            anchor?.let { holder.recyclerView.scrollToNamedAnchor(it) }
        }
    }

    override fun getItemCount() = pages.size

    fun getPage(position: Int) = pages[position]

    fun setPages(newPages: List<RoutePageItem>, anchor: Anchor) {
        pages.clear()
        pages.addAll(newPages)
        eventsHelper.anchor = anchor
        notifyDataSetChanged()
    }

    fun setCurrentItem(position: Int) {
        selectedPosition = position
        pager.scrollToPosition(position)
    }

    // Replaces the page of the same route and rebinds it.
    fun updatePage(page: RoutePageItem) {
        val index = pages.indexOfFirst { it.route === page.route }
        pages[index] = page
        // A page change reported while the pager lays out its pages rebinds after that layout. The
        // page is rebound in its own holder (a payload keeps the animator from swapping in a new
        // one, whose attach would report the page change again).
        if (pager.isComputingLayout) pager.post { notifyItemChanged(index, page) } else notifyItemChanged(index, page)
    }
}
