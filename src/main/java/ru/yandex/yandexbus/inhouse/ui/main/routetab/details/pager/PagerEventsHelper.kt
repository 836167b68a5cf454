/*
 * Follows the page at the center of the pager and moves the anchor and scroll listeners onto it
 * whenever the center changes. When the current page's panel reaches an anchor, the other visible
 * pages are scrolled to the same anchor before the event is passed on. Scroll events of the
 * current page go to registered listeners. Horizontal pager scrolling becomes a (first, second,
 * offset) triple for pagerScrollListener. The adapter's attach and every pager page change both
 * run updateCurrentPage, and pendingAnchorRestore makes the next scroll report the anchor once.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.inhouse.common.view.RecyclerViewPager

/**
 * Dispatches pager and page events.
 *
 * Adapter must call [updateCurrentPage] on attach.
 *
 * Current page is the center view of the pager.
 * [trackingEnabled] enables/disables [RoutesViewPager.PagerScrollListener] callbacks.
 */
class PagerEventsHelper(private val pager: RoutesViewPager) {
    /**
     * The only page that has anchorListener and scrollListener registered. It is null until
     * updateCurrentPage first finds a center view.
     */
    internal var currentPage: SlidingRecyclerView? = null
    /**
     * Set from each anchor event of the current page and by PagerAdapter.setPages.
     */
    var anchor: Anchor? = null
    internal var anchorStateListener: SlidingPanel.AnchorStateListener? = null

    /**
     * One-shot flag that the next onScrolled of the current page clears.
     */
    internal var pendingAnchorRestore = false
    internal var pageChangeListener: RoutesViewPager.ExtendedPageChangeListener? = null
    internal var pagerScrollListener: RoutesViewPager.PagerScrollListener? = null

    /**
     * True while another page is being scrolled to an anchor. A nested anchor event in that window
     * logs instead of scrolling again.
     */
    private var anchorUpdating = false
    private val scrollListeners = hashSetOf<RecyclerView.OnScrollListener>()
    internal var trackingEnabled = true

    init {
        pager.pageChangeListeners.add(object : RecyclerViewPager.PageChangeListener {
            override fun onPageChanged() {
                updateCurrentPage()
            }
        })
    }

    val anchorListener = SlidingPanel.AnchorStateListener { anchor, finish, drag ->
        this.anchor = anchor

        // sync the anchor on the other pages
        for (index in 0 until pager.childCount) {
            // Children of any other type become null. They still pass the check below, but the let
            // skips them.
            val recyclerView = pager.getChildAt(index) as? SlidingRecyclerView

            if (recyclerView != currentPage) {
                if (!anchorUpdating) {
                    anchorUpdating = true

                    recyclerView?.let { rv -> rv.scrollToNamedAnchor(anchor) }
                    anchorUpdating = false
                } else {
                    Timber.d("recursive setting anchor detected! child: %d, currentPage: %s",
                            index, currentPage)
                }
            }
        }

        // Forwarded only after every other page has been synced.
        anchorStateListener?.onAnchorReached(anchor, finish, drag)
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollListeners.forEach { it.onScrolled(recyclerView, dx, dy) }

            if (pendingAnchorRestore) {
                pendingAnchorRestore = false
                (recyclerView as? SlidingRecyclerView)?.currentAnchor?.let {
                    anchorStateListener?.onAnchorReached(it, false, false)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollListeners.forEach { it.onScrollStateChanged(recyclerView, newState) }
        }
    }

    private val pageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Stops unless a listener is set and tracking is enabled.
            pagerScrollListener?.takeIf { trackingEnabled } ?: return
            val centerView = pager.findCenterView() ?: return
            // A width of zero would divide by zero in the offset below.
            if (centerView.measuredWidth == 0) return
            val position = pager.getChildAdapterPosition(centerView)
            if (position == RecyclerView.NO_POSITION) return
            val centerWidth = centerView.measuredWidth
            val left = pager.layoutManager!!.getDecoratedLeft(centerView)
            // Example: width 1000, position 3, left -300, dx 20 gives next 4, first 3, second 4,
            // offset 0.7. With dx -20 first is 4, so the offset flips to 0.3.
            var nextPosition =
                if ((left > 0) or ((left >= 0) and (dx > 0))) {
                    position - 1
                } else {
                    position + 1
                }
            // At either end of the list, next falls back to position, so first and second are the
            // same.
            if ((nextPosition < 0) || (nextPosition >= pager.adapter!!.itemCount)) nextPosition = position

            val leftPosition = Math.min(position, nextPosition)
            val rightPosition = Math.max(position, nextPosition)
            val first = if (dx > 0) leftPosition else rightPosition
            val second = if (dx > 0) rightPosition else leftPosition
            var offset = 1.0 - (Math.abs(left) / centerWidth.toDouble())

            if (first != position) offset = 1.0 - offset

            pagerScrollListener?.onPagerScrolled(first, second, offset)
        }
    }

    /**
     * This block must follow pageScrollListener's declaration. Kotlin runs initializers in order,
     * so if it came earlier a null listener would be added.
     */
    init {
        pager.addOnScrollListener(pageScrollListener)
    }


    internal fun updateCurrentPage() {
        // A center view of any other non-null type throws ClassCastException here.
        val centerView = pager.findCenterView() as SlidingRecyclerView?

        // keep the current page while the new center page has zero width
        if (currentPage != null && centerView != null && centerView.width == 0) return

        // Listeners are removed before the switch and added again afterwards, so the old page
        // stops reporting and a repeat call on the same page leaves one registration.
        currentPage?.removeOnScrollListener(scrollListener)
        currentPage?.removeAnchorListener(anchorListener)

        val lastPage = currentPage
        currentPage = centerView

        // notify about the new page
        if (centerView != lastPage && centerView != null) {
            // Fires only when the center page actually changes, so repeat calls for the same page
            // do not notify again.
            pageChangeListener?.onPageChanged(pager.getChildAdapterPosition(centerView), centerView)
        }

        currentPage?.addAnchorListener(anchorListener)
        currentPage?.addOnScrollListener(scrollListener)
    }

    /**
     * Listeners are kept in a set, so adding the same one twice registers it once. It then gets
     * every scroll event of whichever page is current.
     */
    fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListeners.add(listener)
    }
}
