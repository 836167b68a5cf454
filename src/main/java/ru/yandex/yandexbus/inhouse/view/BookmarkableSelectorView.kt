/*
 * A horizontal row of dot views. After every change their look is recomputed from two pieces of
 * state, the selected index and the set of bookmarked indices. setItemCount rebuilds the views
 * themselves.
 */
package ru.yandex.yandexbus.inhouse.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * The pager's page indicator: one dot a page, the selected one opaque, a bookmarked page's dot in
 * the bookmark colour.
 */
class BookmarkableSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * 8 dp converted to pixels and truncated.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private val bookmarked = HashSet<Int>()
    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Rebuilds the dots; bookmarks of pages past the new count are dropped.
     */
    fun setItemCount(count: Int) {
        removeAllViews()
        // Example: bookmarks {1, 4} and a new count of 3 leave {1}; the selected index is not
        // adjusted.
        bookmarked.removeAll { it >= count }
        repeat(count) {
            // Half a dot of margin on each side leaves a full dot's gap between neighbours.
            addView(View(context), LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        updateDots()
    }

    fun setSelected(position: Int) {
        // Not range-checked: a position outside the dots leaves every dot dimmed.
        selected = position
        updateDots()
    }

    fun setBookmarked(position: Int, marked: Boolean) {
        if (marked) bookmarked.add(position) else bookmarked.remove(position)
        updateDots()
    }

    private fun updateDots() {
        for (i in 0 until childCount) {
            // Each dot gets a fresh drawable, so no two dots share drawable state; alpha 96 out of
            // 255 dims the unselected dots.
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (i in bookmarked) BOOKMARK_COLOR else DOT_COLOR)
            dot.alpha = if (i == selected) 255 else 96
            getChildAt(i).background = dot
        }
    }

    private companion object {
        const val DOT_COLOR = Color.DKGRAY
        val BOOKMARK_COLOR = Color.rgb(255, 170, 0)
    }
}
