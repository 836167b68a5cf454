/*
 * Sizes a spacer row when it binds. The height comes from the item's Spacing, the width fills the
 * parent, and the background color is applied afterwards.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.space

import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder

class SpaceViewHolder(itemView: View) : CommonItemViewHolder<SpaceItem>(itemView) {

    private val resources: Resources = itemView.resources

    override fun bind(item: SpaceItem) {
        val lp = itemView.layoutParams
        // Pixels are used as given. A ResValue is resolved with getDimensionPixelOffset, which
        // truncates the dimension to whole pixels.
        lp.height = when (item.spacing) {
            is SpaceItem.Spacing.Pixels -> item.spacing.pixels
            is SpaceItem.Spacing.ResValue -> resources.getDimensionPixelOffset(item.spacing.resource)
        }
        lp.width = RecyclerView.LayoutParams.MATCH_PARENT
        // Assigning the params back is what makes the view lay itself out again with the new size.
        itemView.layoutParams = lp

        itemView.setBackgroundResource(item.backgroundColor)
    }
}
