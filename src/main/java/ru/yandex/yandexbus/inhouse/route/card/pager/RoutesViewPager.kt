/*
 * Horizontal pager of route cards on top of RecyclerViewPager. Its layout manager widens
 * match-parent pages to the screen width, and its snap helper settles pages with a short, capped
 * decelerating scroll. startHintAnimation runs a chain of Scroller steps through ScrollerAnimator,
 * which starts the next step each time scrolling turns idle. While the chain runs, the snap helper
 * is detached and PagerEventsHelper scroll tracking is off; onFinished restores both. The listener
 * setters only store their listener in the shared PagerEventsHelper.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import android.content.Context
import android.support.annotation.FloatRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import kotlin.math.abs

import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView
import ru.yandex.yandexbus.inhouse.common.view.RecyclerViewPager

class RoutesViewPager: RecyclerViewPager {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    init {
        // Assigned in init, after the super constructor, so each instance snaps with the
        // capped-duration scroller defined below.
        snapHelper = RoutesSnapHelper()
    }

    val eventsHelper = PagerEventsHelper(this)


    override fun createLayoutManager(): LinearLayoutManager {
        return LayoutManager(context)
    }


    /**
     * A hit on a page that is itself a RecyclerView counts only when one of its items lies under
     * the point; a hit on an empty area of that card returns false.
     */
    override fun isTouchOnChild(ev: MotionEvent): Boolean {
        val child = findChildViewUnder(ev.x, ev.y) ?: return false

        if (child is RecyclerView) {
            // Check that one of card's subview is pressed.
            return child.findChildViewUnder(ev.x, ev.y) != null
        }

        return true
    }

    /**
     * Nudges the pager by a third of the screen width toward the next page, or toward the previous
     * page when on the last one, then returns it to where it started.
     */
    fun startHintAnimation() {
        val snapHelper = this.snapHelper
        // The local keeps the original helper so onFinished can reattach it; with no helper,
        // nothing snaps the pager between steps.
        this.snapHelper = null

        eventsHelper.scrollTrackingEnabled = false

        // Integer division, so a 1080 px wide screen gives 360.
        val startDistance = context.resources.displayMetrics.widthPixels / 3
        val currentPosition = currentPageInstant

        // If we on the last position, will only go left direction
        val goLeft = currentPosition == adapter!!.itemCount - 1
        // Direction 1 scrolls right, toward the next page; -1 scrolls left.
        val pagerScrollDirection = (if (goLeft) -1 else 1)

        val pager = this
        // With startDistance 360 and direction 1, the steps move +360, -51, +90, +10 and -409,
        // which sum to zero. With direction -1 they move -360, +51, -90, +10 and +389, which also
        // sum to zero. targetOffset is used only if the current page's view is not attached when a
        // step starts.
        val scrollers = listOf(
                Scroller(500, pagerScrollDirection * startDistance,
                        pagerScrollDirection * 2 * startDistance,
                        currentPosition),

                // Also move a little bit in the opposite direction.
                Scroller(150, -pagerScrollDirection * (startDistance / 7),
                        pagerScrollDirection * 2 * startDistance,
                        currentPosition),

                Scroller(300, pagerScrollDirection * (startDistance / 4),
                        pagerScrollDirection * 2 * startDistance,
                        currentPosition),

                // Move a few more pixels.
                Scroller(300, 10,
                        pagerScrollDirection * 2 * startDistance,
                        currentPosition),

                // Go back to start position.
                Scroller(500, -(pagerScrollDirection * (startDistance -
                        startDistance / 7 + startDistance / 4) + 10),
                        pagerScrollDirection * 2 * startDistance,
                        currentPosition))

        // Inside run, recyclerView and layoutManager refer to the animator's properties, so
        // onFinished runs only after the last step goes idle.
        ScrollerAnimator(scrollers, pager, layoutManager!!).run {
            onFinished = {
                this@RoutesViewPager.snapHelper = snapHelper
                eventsHelper.scrollTrackingEnabled = true
            }
            // The listener is registered before the first step starts, so the idle state after
            // step 0 advances the chain.
            recyclerView.addOnScrollListener(this)

            // Only step 0 is started here; ScrollerAnimator starts every later step.
            layoutManager.startSmoothScroll(scrollers[stepIndex])
        }
    }

    fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        eventsHelper.scrollListeners.add(listener)
    }


    val currentPageInstant: Int
        get() = getCurrentPageInternal()

    fun setCurrentPageAnchorListener(listener: SlidingPanel.AnchorStateListener?) {
        eventsHelper.anchorStateListener = listener
    }

    fun setExtendedPageChangeListener(listener: ExtendedPageChangeListener?) {
        eventsHelper.pageChangeListener = listener
    }

    fun setPagerScrollListener(listener: PagerScrollListener?) {
        eventsHelper.pagerScrollListener = listener
    }

    fun interface ExtendedPageChangeListener {
        fun onPageChanged(position: Int, recyclerView: SlidingRecyclerView)
    }

    fun interface PagerScrollListener {
        /**
         * fraction is annotated to the range 0 to 1.
         */
        fun onScrolled(position: Int, offset: Int, @FloatRange(from = 0.0, to = 1.0) fraction: Double)
    }

    /**
     * A LinearLayoutManager that lays pages out horizontally, not reversed.
     */
    private class LayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

        /**
         * Read once at construction, so the value does not change if the display width changes
         * later.
         */
        private val screenWidth = context.resources.displayMetrics.widthPixels

        override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
            return super.generateLayoutParams(context, attrs).apply {
                matchScreenWidth(this)
            }
        }

        override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
            return super.generateLayoutParams(layoutParams).apply {
                matchScreenWidth(this)
            }
        }

        /**
         * Only MATCH_PARENT is replaced, so each such page is exactly one screen wide even if the
         * pager is narrower; explicit widths are kept.
         */
        private fun matchScreenWidth(params: ViewGroup.LayoutParams) {
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.width = screenWidth
            }
        }
    }

    /**
     * A helper class to enable SnapHelper functionality on a RecyclerView.
     */
    private class RoutesSnapHelper : PagerSnapHelper() {

        /**
         * Saved on attach because createScroller and onTargetFound dereference it with !!. These
         * methods need the helper to have been attached first.
         */
        private var recyclerView: RecyclerView? = null

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            super.attachToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        /**
         * A 16 px right decoration reduces the horizontal snap distance by 8 px.
         */
        public override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
            val out = super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return null

            // Take half of the gap between pages into account.
            out[0] -= layoutManager.getRightDecorationWidth(targetView) / 2
            return out
        }

        public override fun createScroller(manager: RecyclerView.LayoutManager?): RecyclerView.SmoothScroller? {
            // Returning null means no snap scroll is created for layout managers that cannot give
            // a scroll vector.
            if (manager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                return null
            }

            val context = this.recyclerView!!.context
            return object : LinearSmoothScroller(context) {
                override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                    val recyclerView = this@RoutesSnapHelper.recyclerView!!

                    val layoutManager = recyclerView.layoutManager
                    val snapDistances = calculateDistanceToFinalSnap(layoutManager!!, targetView) ?: return

                    val dx = snapDistances[0]
                    val dy = snapDistances[1]

                    // LinearSmoothScroller derives this value from calculateTimeForScrolling
                    // below, so the cap also bounds it. If the distance is zero, the time is zero
                    // and the action is left unchanged.
                    val time = calculateTimeForDeceleration(maxOf(abs(dx), abs(dy)))
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator)
                    }
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // At 480 dpi this is about 0.21 ms per pixel.
                    return speedPerDpi / displayMetrics.densityDpi
                }

                /**
                 * 10000 is the distance LinearSmoothScroller uses when it seeks a target that is
                 * not attached. That interim step keeps its full time, while every other distance
                 * is capped at maxScrollTime.
                 */
                override fun calculateTimeForScrolling(dx: Int): Int {
                    val default = super.calculateTimeForScrolling(dx)

                    // Take real calculation time in this case.
                    if (dx == noLimitDistance) {
                        return default
                    }

                    return minOf(maxScrollTime, default)
                }
            }
        }

        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val targetInstant = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

            // No snap target for a backward fling while only the first page is attached.
            if (targetInstant == 0 && layoutManager.childCount == 1 && velocityX < 0) {
                // Returning -1, RecyclerView.NO_POSITION, tells the snap helper there is no
                // target, so the fling is not turned into a snap.
                return -1
            }

            return targetInstant
        }

        companion object {

            /**
             * Shared by all instances; no code here changes these values.
             */
            private var noLimitDistance = 10000
            private var speedPerDpi = 100f
            private var maxScrollTime = 100
        }
    }

    /**
     * One hint step. The target is the current page, which is normally already attached, so
     * onTargetFound scrolls targetDistance px horizontally over duration ms.
     */
    private class Scroller(private val duration: Int,
                           private val targetDistance: Int,
                           private val targetOffset: Int,
                           targetPosition: Int,
                           private val interpolator: Interpolator = DecelerateInterpolator()) : RecyclerView.SmoothScroller() {

        init {
            this.targetPosition = targetPosition
        }

        override fun onSeekTargetStep(dx: Int, dy: Int,
                                      state: RecyclerView.State,
                                      action: Action) {
            // Used only while the target view has not been found yet.
            action.update(targetOffset, 0, duration, interpolator)
        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun onTargetFound(targetView: View,
                                   state: RecyclerView.State,
                                   action: Action) {
            action.update(targetDistance, 0, duration, interpolator)
        }
    }

    private class ScrollerAnimator(val steps: List<Scroller>,
                                   val recyclerView: RecyclerView,
                                   val layoutManager: RecyclerView.LayoutManager
    ) : RecyclerView.OnScrollListener() {

        var stepIndex = 0
        var onFinished: (() -> Unit)? = null

        /**
         * Any change to idle advances the chain, including one that ends a user drag.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                stepIndex++
                if (stepIndex > steps.lastIndex) {
                    recyclerView.removeOnScrollListener(this)
                    onFinished?.invoke()
                } else {
                    layoutManager.startSmoothScroll(steps[stepIndex])
                }
            }

        }
    }

}
