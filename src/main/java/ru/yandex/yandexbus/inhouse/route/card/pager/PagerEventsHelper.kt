/*
 * Tracks which page of a RoutesViewPager sits in the centre and keeps one anchor position across
 * all pages. updateCurrentPage moves the anchor and scroll listeners from the old centre page to
 * the new one, so page events reach scrollListeners and applyAnchor only from the current page.
 * Anchors reached there are copied to every other child page and recorded in currentAnchor, which
 * PagerAdapter reads when it binds or attaches pages. Horizontal pager scrolls become a pair of
 * page positions and a fraction for pagerScrollListener.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import androidx.recyclerview.widget.RecyclerView
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.inhouse.common.view.RecyclerViewPager
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PagerEventsHelper(private val pager: RoutesViewPager) {

    /**
     * Receive the scroll events of whichever page is current, forwarded through
     * pageScrollListener.
     */
    var scrollListeners = HashSet<RecyclerView.OnScrollListener>()
    var currentAnchor: Anchor? = null
    var currentPage: SlidingRecyclerView? = null

    var anchorStateListener: SlidingPanel.AnchorStateListener? = null
    var pageChangeListener: RoutesViewPager.ExtendedPageChangeListener? = null
    var pagerScrollListener: RoutesViewPager.PagerScrollListener? = null

    /**
     * Set by PagerAdapter on first attach; the next scroll of the current page clears it after
     * reporting that page's anchor once.
     */
    var anchorPending = false
    var scrollTrackingEnabled = true
    private var anchorSyncing = false

    init {
        pager.addPageChangeListener(object : RecyclerViewPager.PageChangeListener {
            override fun onPageChanged() = onCurrentPageChanged()
        })
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dispatchPagerScroll(dx)
            }
        })
    }

    /**
     * Registered only on the current page, so anchor changes on other pages are not propagated.
     */
    val panelAnchorListener: SlidingPanel.AnchorStateListener = object : SlidingPanel.AnchorStateListener {
        override fun onAnchorReached(anchor: Anchor, dragging: Boolean, animate: Boolean) {
            applyAnchor(anchor, dragging, animate)
        }
    }

    private fun onCurrentPageChanged() {
        updateCurrentPage()
    }

    private fun dispatchPagerScroll(dx: Int) {
        pagerScrollListener?.let {
            if (scrollTrackingEnabled) {
                val view = pager.findCenterChild() ?: return

                // A zero width would divide by zero in the fraction computed below.
                if (view.measuredWidth == 0) return

                val currentPosition = pager.getChildAdapterPosition(view)

                if (currentPosition != RecyclerView.NO_POSITION) {
                    val width = view.measuredWidth
                    val viewLeft = pager.layoutManager!!.getDecoratedLeft(view)

                    // The page next to the centered one, clamped to the adapter range
                    val neighbourPosition: Int = when {
                        // A positive left edge means the left neighbour is showing; an
                        // out-of-range neighbour falls back to currentPosition, so both positions
                        // match.
                        viewLeft > 0 -> currentPosition - 1
                        viewLeft == 0 && dx > 0 -> currentPosition - 1
                        else -> currentPosition + 1
                    }.let { pos ->
                        when {
                            pos < 0 || pos >= pager.adapter!!.itemCount -> currentPosition
                            else -> pos
                        }
                    }

                    val pos1 = min(currentPosition, neighbourPosition)
                    val pos2 = max(currentPosition, neighbourPosition)

                    val firstPosition = if (dx > 0) pos1 else pos2
                    val secondPosition = if (dx > 0) pos2 else pos1

                    // Example: width 1000, centre page 2 with left edge -300. dx > 0 gives
                    // onScrolled(2, 3, 0.7); dx < 0 gives onScrolled(3, 2, 0.3). The fraction is
                    // the on-screen share of firstPosition.
                    val first = 1.0 - abs(viewLeft).toDouble() / width
                    val second = if (firstPosition == currentPosition) first else 1.0 - first
                    it.onScrolled(firstPosition, secondPosition, second)
                }
            }
        }
    }

    val pageScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            dispatchScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dispatchScrolled(recyclerView, dx, dy)
        }
    }

    private fun dispatchScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollListeners.forEach { it.onScrollStateChanged(recyclerView, newState) }
    }

    private fun dispatchScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollListeners.forEach { it.onScrolled(recyclerView, dx, dy) }
        // Fires once, with dragging and animate false, so a listener learns the anchor of a page
        // that appeared without a drag.
        if (anchorPending) {
            anchorPending = false
            (recyclerView as? SlidingRecyclerView)?.let { page ->
                page.currentAnchor?.let { anchor ->
                    anchorStateListener?.onAnchorReached(anchor, false, false)
                }
            }
        }
    }

    private fun applyAnchor(anchor: Anchor, dragging: Boolean, animate: Boolean) {
        currentAnchor = anchor
        (0 until pager.childCount).forEach { i ->
            val view = pager.getChildAt(i) as? SlidingRecyclerView
            if (view != currentPage) {
                // The flag wraps each call so that a nested applyAnchor caused by that scroll only
                // logs instead of syncing again. The current page is skipped because it already
                // holds the anchor.
                if (!anchorSyncing) {
                    anchorSyncing = true
                    view?.scrollToAnchorMatchingName(anchor)
                    anchorSyncing = false
                } else {
                    Timber.e("recursive setting anchor detected! child: %d, currentPage: %s", i, currentPage)
                }
            }
        }

        anchorStateListener?.onAnchorReached(anchor, dragging, animate)
    }

    fun updateCurrentPage() {
        // A new centre page of zero width is ignored while a page is current, so listeners stay on
        // the old page until the new one is laid out.
        val newPage = pager.findCenterChild() as SlidingRecyclerView?

        if (currentPage == null || newPage == null || newPage.width != 0) {
            // Listeners are removed first and re-added after, so staying on the same page never
            // registers them twice.
            currentPage?.removeOnScrollListener(pageScrollListener)
            currentPage?.removeAnchorListener(panelAnchorListener)
            val oldPage = currentPage
            currentPage = newPage
            if (newPage != oldPage && newPage != null) {
                // Runs before the listeners move, and only when the centre page actually changed
                // to a non-null page.
                pageChangeListener?.onPageChanged(pager.getChildAdapterPosition(newPage), newPage)
            }

            currentPage?.addAnchorListener(panelAnchorListener)
            currentPage?.addOnScrollListener(pageScrollListener)
        }

    }
}
