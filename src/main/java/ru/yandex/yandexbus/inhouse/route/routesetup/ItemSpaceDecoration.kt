/*
 * Adds spacing around each item of a RecyclerView list, either along a horizontal row or, through
 * the four-argument constructor, down a vertical column. Spacing values are resolved from
 * dimension resources once, at construction. For each child, getItemOffsets then chooses full or
 * halved spacing by adapter position, so two neighbouring items share one gap.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.inhouse.extensions.view.dimenPx

class ItemSpaceDecoration internal constructor(
    private val startSpacing: Int,
    private val topSpacing: Int,
    private val endSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Set only by the four-argument constructor. Otherwise both flags stay false, so the
     * horizontal branch runs and the outer edges get no spacing.
     */
    private var isVertical: Boolean = false
    private var includeEdge: Boolean = false

    private constructor() : this(0, 0, 0, 0)

    /**
     * Top and bottom are passed as null, so they resolve to 0.
     */
    constructor(context: Context, startSpacingRes: Int?, endSpacingRes: Int?) : this(
        resolveSpacing(context, startSpacingRes),
        resolveSpacing(context, null),
        resolveSpacing(context, endSpacingRes),
        resolveSpacing(context, null)
    )

    constructor(context: Context, topMarginResource: Int?, bottomMarginResource: Int?, includeEdges: Boolean) : this(
        0, resolveSpacing(context, topMarginResource), 0, resolveSpacing(context, bottomMarginResource)) {
        isVertical = true
        includeEdge = includeEdges
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if no adapter is attached.
        val itemsCount = parent.adapter!!.itemCount
        // A lone item gets full spacing on every side, but only when includeEdge is set.
        if (itemsCount == 1 && includeEdge) {
            outRect.set(startSpacing, topSpacing, endSpacing, bottomSpacing)
            return
        }

        val position = parent.getChildAdapterPosition(view)

        // Spacing between neighbouring items is split in half; outer edges get full spacing only with includeEdge
        if (isVertical) {
            if (position == 0) {
                val top = if (includeEdge) topSpacing else 0
                // With top and bottom spacing both 16, item 0 gets 8 below and item 1 gets 8
                // above, which makes a 16 px gap. Integer division drops odd remainders.
                outRect.set(startSpacing, top, endSpacing, bottomSpacing / 2)
            } else if (position == itemsCount - 1) {
                val bottom = if (includeEdge) bottomSpacing else 0
                outRect.set(startSpacing, topSpacing / 2, endSpacing, bottom)
            } else {
                outRect.set(startSpacing, topSpacing / 2, endSpacing, bottomSpacing / 2)
            }
        } else {
            if (position == 0) {
                val start = if (includeEdge) startSpacing else 0
                outRect.set(start, topSpacing, endSpacing / 2, bottomSpacing)
            } else if (position == itemsCount - 1) {
                val end = if (includeEdge) endSpacing else 0
                outRect.set(startSpacing / 2, topSpacing, end, bottomSpacing)
            } else {
                outRect.set(startSpacing / 2, topSpacing, endSpacing / 2, bottomSpacing)
            }
        }
    }

    companion object {
        fun resolveSpacing(context: Context, spacingRes: Int?): Int {
            // A null resource id gives no spacing.
            return if (spacingRes != null) context.dimenPx(spacingRes) else 0
        }
    }
}
