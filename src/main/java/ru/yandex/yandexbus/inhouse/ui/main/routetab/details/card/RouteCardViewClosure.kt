/*
 * Item decoration that gives every item except the last a right-hand gap of
 * route_pager_item_offset pixels, so the last item has no trailing space.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.R

class RouteCardViewClosure internal constructor() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Needs an attached adapter, because parent.adapter!! throws when it is null.
        if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.set(0, 0, view.resources.getDimensionPixelOffset(R.dimen.route_pager_item_offset), 0)
        }
    }
}
