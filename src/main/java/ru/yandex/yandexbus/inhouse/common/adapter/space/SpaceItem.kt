/*
 * Describes a spacer row: its height is either raw pixels or a dimension resource, and it has an
 * optional background color resource. The secondary constructors accept only a dimension resource.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.space

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SpaceItem(
        val spacing: Spacing,
        @ColorRes val backgroundColor: Int = 0
) : Item {

    constructor(@DimenRes res: Int) : this(Spacing.ResValue(res))

    constructor(@DimenRes res: Int, @ColorRes backgroundColor: Int) : this(Spacing.ResValue(res), backgroundColor)

    sealed class Spacing {

        data class Pixels(@Px val pixels: Int) : Spacing()

        data class ResValue(@DimenRes val resource: Int) : Spacing()
    }

    companion object {
        /**
         * These shared instances use dimension resources with a white_smoke background.
         */
        val unitMargin = SpaceItem(R.dimen.unit_margin, R.color.white_smoke)

        val edgeMargin = SpaceItem(R.dimen.edge_margin, R.color.white_smoke)
    }
}
