/*
 * A horizontal pager of route pages built on RecyclerViewPager. Its layout manager stretches
 * match-parent items to the screen width and can lock scrolling. Its snap helper shortens snap
 * animations and offsets the snap by the item decoration. Listener setters pass through to the
 * PagerEventsHelper. startHintAnimation removes the snap helper and turns off event tracking, then
 * chains five smooth scrollers through a scroll listener that starts the next one each time
 * scrolling goes idle, restoring both when the chain ends.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.inhouse.common.view.RecyclerViewPager
import android.util.DisplayMetrics

class RoutesViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerViewPager(context, attrs, defStyleAttr) {

    val eventsHelper: PagerEventsHelper

    init {
        snapHelper = RoutesSnapHelper()
        eventsHelper = PagerEventsHelper(this)
    }

    override fun createLayoutManager(): LinearLayoutManager = LayoutManager(context)

    /**
     * A touch counts only when it lands on a child; if that child is a RecyclerView, it must also
     * land on one of its items, so touches on empty space in a nested list are refused.
     */
    override fun canHandleTouch(ev: MotionEvent): Boolean {
        val firstChild = findChildViewUnder(ev.x, ev.y) ?: return false
        if (firstChild is RecyclerView) {
            return firstChild.findChildViewUnder(ev.x, ev.y) != null
        }
        return true
    }

    /**
     * The cast relies on createLayoutManager having supplied the private LayoutManager; while
     * disabled, canScrollHorizontally returns false.
     */
    fun setPagingEnabled(enabled: Boolean) {
        (layoutManager as LayoutManager).pagingEnabled = enabled
    }

    val currentPageInstant: Int
        get() = getCurrentPageInternal()

    /**
     * Worked numbers for a 1080 px wide screen: scrollOffset 360, innerSeekOffset -51 (integer
     * division truncates toward zero), toMiddleOffset 90, fromMiddleOffset -(360 - 51 + 90 + 10) =
     * -409, so the five steps sum to 0.
     */
    fun startHintAnimation() {
        val savedSnapHelper = snapHelper
        // Snapping would pull the pager back between steps, so the snap helper is detached and
        // event tracking is turned off until onFinished restores both.
        snapHelper = null
        eventsHelper.trackingEnabled = false
        var scrollOffset = context.resources.displayMetrics.widthPixels / 3
        val position = currentPageInstant
        // On the last page there is no next page to peek at, so every offset flips sign and the
        // hint moves toward the previous page instead; adapter must be set or this throws.
        if (position == adapter!!.itemCount - 1) {
            scrollOffset *= -1
        }
        // The seek offset is used only if the current page is not laid out when a step starts;
        // otherwise each step scrolls by its start offset.
        val outerSeekOffset = 2 * scrollOffset
        val innerSeekOffset = scrollOffset / -7
        val toMiddleOffset = scrollOffset / 4
        // The last step undoes the previous ones, so the pager ends on the page it started from
        val fromMiddleOffset = -(scrollOffset + innerSeekOffset + toMiddleOffset + 10)
        ScrollerAnimator(
            listOf(
                Scroller(500, scrollOffset, outerSeekOffset, position),
                Scroller(150, innerSeekOffset, outerSeekOffset, position),
                Scroller(300, toMiddleOffset, outerSeekOffset, position),
                Scroller(300, 10, outerSeekOffset, position),
                Scroller(500, fromMiddleOffset, outerSeekOffset, position)
            ),
            this, layoutManager!!
        ).apply {
            onFinished = {
                snapHelper = savedSnapHelper
                eventsHelper.trackingEnabled = true
            }
            // The listener must be registered before the first step starts so the first idle state
            // advances the chain.
            recyclerView.addOnScrollListener(this)
            layoutManager.startSmoothScroll(steps[currentStep])
        }
    }

    fun setCurrentPageAnchorListener(f: SlidingPanel.AnchorStateListener?) {
        eventsHelper.anchorStateListener = f
    }

    fun findCenterView(): View? = findChildViewUnder(width / 2f, height / 2f)

    fun addScrollListener(listener: OnScrollListener) {
        eventsHelper.addScrollListener(listener)
    }

    fun setExtendedPageChangeListener(g: ExtendedPageChangeListener?) {
        eventsHelper.pageChangeListener = g
    }

    fun setPagerScrollListener(f: PagerScrollListener?) {
        eventsHelper.pagerScrollListener = f
    }

    /**
     * Steps run strictly in list order: every transition to SCROLL_STATE_IDLE advances
     * currentStep, whatever caused it. After the last step, the animator unregisters itself and
     * then runs onFinished.
     */
    private class ScrollerAnimator(val steps: List<Scroller>, val recyclerView: RecyclerView, val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {
        var currentStep = 0
        var onFinished: (() -> Unit)? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                currentStep++
                if (currentStep > steps.lastIndex) {
                    recyclerView.removeOnScrollListener(this)
                    onFinished?.invoke()
                } else {
                    layoutManager.startSmoothScroll(steps[currentStep])
                }
            }
        }
    }

    /**
     * Scrolls a fixed distance instead of to the target's position. onTargetFound moves by
     * startOffset and onSeekTargetStep by seekOffset, each over the given duration in milliseconds
     * with deceleration.
     */
    private class Scroller(private val duration: Int, private val startOffset: Int,
                           private val seekOffset: Int, targetPosition: Int) : RecyclerView.SmoothScroller() {

        private val interpolator: Interpolator = DecelerateInterpolator()

        init {
            this.targetPosition = targetPosition
        }

        override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            action.update(seekOffset, 0, duration, interpolator)
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            action.update(startOffset, 0, duration, interpolator)
        }

        override fun onStart() {}

        override fun onStop() {}
    }

    private class LayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

        /**
         * The screen width is read once at construction, so a later change in screen width is not
         * picked up by this instance.
         */
        private val screenWidth = context.resources.displayMetrics.widthPixels

        var pagingEnabled = true

        override fun canScrollHorizontally() = pagingEnabled && super.canScrollHorizontally()

        override fun generateLayoutParams(context: Context, attrs: AttributeSet) =
            super.generateLayoutParams(context, attrs)
                .fillWidth()

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams) =
            super.generateLayoutParams(lp).fillWidth()

        /**
         * Only MATCH_PARENT widths are replaced, with the screen width in pixels, so each such
         * page is as wide as the screen even if the pager is narrower; fixed and wrap widths pass
         * through unchanged.
         */
        private fun RecyclerView.LayoutParams.fillWidth(): RecyclerView.LayoutParams {
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) width = screenWidth
            return this
        }

    }

    interface ExtendedPageChangeListener {
        /**
         * panel is nullable, so implementations must handle pages without a sliding panel.
         */
        fun onPageChanged(position: Int, panel: SlidingRecyclerView?)
    }

    private class RoutesSnapHelper : PagerSnapHelper() {

        /**
         * These settings are shared by all instances. They give 100 / densityDpi milliseconds per
         * pixel, with scroll time capped at 100 ms.
         */
        companion object {
            private var maxScrollTime = 100
            private var speedFactor = 100f
            private var distanceThreshold = 10000
        }

        override fun createScroller(manager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
            // A null scroller means there is no snap animation for layout managers that cannot
            // give a scroll direction.
            if (manager !is RecyclerView.SmoothScroller.ScrollVectorProvider)
                return null
            return object : LinearSmoothScroller(recyclerView!!.context) {

                public override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
                    val view = recyclerView!!
                    // The snap distance comes from this helper's own calculateDistanceToFinalSnap,
                    // so the decoration adjustment also applies to fling snaps.
                    val distances = calculateDistanceToFinalSnap(view.layoutManager!!, targetView)
                        ?: return
                    val dx = distances[0]
                    val dy = distances[1]
                    // Time is based on the longer axis; a zero time leaves the action untouched,
                    // so no scroll is issued.
                    val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator)
                    }
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Example: at densityDpi 480 this is about 0.21 ms per pixel, so a 300 px snap
                    // would take about 62 ms before the cap.
                    return speedFactor / displayMetrics.densityDpi
                }

                override fun calculateTimeForScrolling(dx: Int): Int {
                    val time = super.calculateTimeForScrolling(dx)
                    // Only a distance of exactly distanceThreshold keeps its full computed time;
                    // every other distance is capped at maxScrollTime.
                    return if (dx == distanceThreshold) time else Math.min(maxScrollTime, time)
                }

            }
        }

        /**
         * Kept so createScroller can reach the pager's context; createScroller throws if called
         * before attachToRecyclerView.
         */
        private var recyclerView: RecyclerView? = null

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            super.attachToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        /**
         * childCount counts laid-out children, not adapter items. Returning -1 means no position,
         * so no fling snap starts in that case.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

            val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // Если items = 1 && положение RecyclerView 0 && пользователь скроллит меню вправо
            if (targetPosition == 0 && layoutManager.childCount == 1 && velocityX < 0) {
                return -1
            }

            return targetPosition
        }

        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
            val distances = super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return null
            // Shifting left by half the right decoration centres the page together with its
            // trailing gap; for example, a 20 px decoration moves the snap 10 px.
            distances[0] -= layoutManager.getRightDecorationWidth(targetView) / 2
            return distances
        }

    }

    /**
     * As a fun interface it can be set from a Kotlin lambda; positionOffset is a fraction, while
     * positionOffsetPixels is the same offset in pixels.
     */
    fun interface PagerScrollListener {
        fun onPagerScrolled(position: Int, positionOffsetPixels: Int, positionOffset: Double)
    }
}
