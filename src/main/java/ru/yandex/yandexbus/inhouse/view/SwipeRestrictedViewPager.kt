/*
 * Filters touch events before the pager handles them: both intercepting and touch handling pass an
 * event on only when isSwipeAllowed accepts it, and otherwise report it as unhandled. The down
 * event stores its x in downX, and each later move is judged against that starting point, so the
 * whole gesture is measured from where it began. The direction can be changed at any time and
 * applies from the next event.
 */
package ru.yandex.yandexbus.inhouse.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A pager whose swipes can be limited to one direction: LEFT lets the finger move only to the left
 * (on to the next page), RIGHT only to the right (back to the previous one), NONE not at all.
 */
class SwipeRestrictedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    enum class SwipeDirection {
        ALL,
        LEFT,
        RIGHT,
        NONE
    }

    /**
     * The default is ALL, which skips every check.
     */
    private var allowedDirection = SwipeDirection.ALL
    private var downX = 0f

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        allowedDirection = direction
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
            isSwipeAllowed(event) && super.onInterceptTouchEvent(event)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
            isSwipeAllowed(event) && super.onTouchEvent(event)

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        // Under ALL the check returns before downX is recorded, so a gesture that starts under ALL
        // has no fresh starting point.
        if (allowedDirection == SwipeDirection.ALL) return true
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            return allowedDirection != SwipeDirection.NONE
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            val diffX = event.x - downX
            return when (allowedDirection) {
                // This is measured from the down point, not from the last move. With a down at
                // 300, a move to 250 gives -50 and passes under LEFT, while a move to 320 gives 20
                // and is refused.
                SwipeDirection.LEFT -> diffX <= 0
                SwipeDirection.RIGHT -> diffX >= 0
                else -> false
            }
        }
        // Up, cancel and all other actions pass unless swipes are off entirely.
        return allowedDirection != SwipeDirection.NONE
    }
}
