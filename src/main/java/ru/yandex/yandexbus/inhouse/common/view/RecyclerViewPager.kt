/*
 * A horizontal RecyclerView that takes or refuses each gesture as a whole and reports page changes
 * only when scrolling settles. init installs the layout manager from createLayoutManager and a
 * scroll listener that, on each idle state, compares the centre page with currentPage.
 * dispatchTouchEvent decides at ACTION_DOWN whether the whole gesture is taken, and keeps that
 * answer in touchHandled until the next ACTION_DOWN.
 */
package ru.yandex.yandexbus.inhouse.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A horizontal list that pages: its snap helper settles each scroll on a page, and the page
 * listeners hear when the page in the middle has changed once the scroll stops. A touch that the
 * pager does not handle (see [canHandleTouch]) goes on to the views below it.
 */
open class RecyclerViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface PageChangeListener {
        fun onPageChanged()
    }

    val pageChangeListeners: MutableList<PageChangeListener> = ArrayList()

    /**
     * A new helper replaces the one attached before; null leaves the pager without snapping.
     */
    var snapHelper: SnapHelper? = null
        set(value) {
            // The old helper must be detached first, because attachToRecyclerView throws when the
            // pager already has a fling listener from another helper.
            field?.attachToRecyclerView(null)
            field = value
            value?.attachToRecyclerView(this)
        }

    /**
     * Starts at NO_POSITION, so the first stop over any page notifies the listeners.
     */
    private var currentPage = NO_POSITION
    private var touchHandled = true

    init {
        // createLayoutManager runs here during construction, before a subclass's own properties
        // are set.
        layoutManager = createLayoutManager()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val page = getCurrentPageInternal()
                    if (page != currentPage) {
                        currentPage = page
                        // Iterates over a copy, so a listener may add or remove listeners while it
                        // is being notified.
                        pageChangeListeners.toList().forEach { it.onPageChanged() }
                    }
                }
            }
        })
    }

    open fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    fun addPageChangeListener(listener: PageChangeListener) {
        pageChangeListeners.add(listener)
    }

    /**
     * Whether the touch that starts with this event is the pager's; by default when it lands on a
     * page.
     */
    open fun canHandleTouch(ev: MotionEvent): Boolean = isTouchOnChild(ev)

    protected open fun isTouchOnChild(ev: MotionEvent): Boolean = findChildViewUnder(ev.x, ev.y) != null

    /** The page under the pager's centre, null when there is none. */
    fun findCenterChild(): View? = findChildViewUnder(width / 2f, height / 2f)

    /**
     * The adapter position of the page under the pager's centre, NO_POSITION when there is none.
     */
    protected fun getCurrentPageInternal(): Int {
        // For example, a 1080 by 400 pager probes (540, 200); when that point falls between two
        // pages nothing is hit and the result is NO_POSITION.
        val page = findChildViewUnder(width / 2f, height / 2f) ?: return NO_POSITION
        return getChildAdapterPosition(page)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchHandled = canHandleTouch(ev)
        }
        // When touchHandled is false, the event is not passed to super and false is returned, so
        // after a refused ACTION_DOWN the parent hands the rest of the gesture to the views below.
        return touchHandled && super.dispatchTouchEvent(ev)
    }
}
