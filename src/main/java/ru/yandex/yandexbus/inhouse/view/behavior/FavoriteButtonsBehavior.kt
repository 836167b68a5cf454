/*
 * Adds the taxi-to-home button to the snackbar and promo lifting of ViewAboveBehavior. When that
 * button lies in the favourites column and its top reaches the child's bottom, the child is moved
 * up by the overlap; as the button moves away, the accumulated shift is returned.
 * translationOffset holds that running total so the child is never moved back below where it
 * started. onLayoutChild lays the child out through the parent and then reapplies the adjustment
 * against the new positions.
 */
package ru.yandex.yandexbus.inhouse.view.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.ui.bounds
import ru.yandex.yandexbus.inhouse.utils.ui.isVisible

class FavoriteButtonsBehavior(context: Context? = null, attrs: AttributeSet? = null) :
        ViewAboveBehavior(context, attrs) {

    /**
     * Total upward shift applied to the child; stays zero or above, since returns are capped at
     * its value.
     */
    private var translationOffset = 0

    private object ViewBoundController {

        // Right edge of the favourites column, computed once from resources
        private var cachedBlockBound = -1

        fun isWithinFavoritesColumn(dependency: View): Boolean {
            if (!dependency.isVisible()) return false
            val left = dependency.left
            val resources = dependency.context.resources
            var bound = cachedBlockBound
            // Zero or less means not yet computed.
            if (bound <= 0) {
                bound = resources.getDimensionPixelSize(R.dimen.favourites_block_width) +
                        resources.getDimensionPixelSize(R.dimen.edge_margin)
                cachedBlockBound = bound
            }
            // Only the button's left edge is tested: a button starting left of the bound counts as
            // inside the column.
            return left < bound
        }
    }

    companion object {
        private fun isTaxiButton(view: View) = view.id == R.id.taxi_to_home
    }

    private fun adjustTranslation(child: View, dependency: View): Boolean {
        return when {
            !ViewBoundController.isWithinFavoritesColumn(dependency) -> false
            dependency.bounds.top <= child.bounds.bottom -> {
                // Child bottom 900 and button top 880 give 20, lifting the child 20 px and adding
                // 20 to the total.
                val offset = child.bounds.bottom - dependency.bounds.top
                translationOffset += offset
                child.translationY -= offset
                true
            }
            translationOffset != 0 -> {
                // Moves back down by at most the gap: with 30 accumulated and a 10 px gap the
                // child drops 10 and 20 remains.
                val offset = Math.min(translationOffset, dependency.bounds.top - child.bounds.bottom)
                translationOffset -= offset
                child.translationY += offset
                true
            }
            else -> false
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) =
            isTaxiButton(dependency) || super.layoutDependsOn(parent, child, dependency)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View) =
            when {
                isTaxiButton(dependency) -> {
                    adjustTranslation(child, dependency)
                }
                else -> {
                    super.onDependentViewChanged(parent, child, dependency)
                }
            }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Without a taxi-button dependency, layout goes to the base behaviour.
        val dependency = parent.getDependencies(child).firstOrNull { isTaxiButton(it) }
                ?: return super.onLayoutChild(parent, child, layoutDirection)

        parent.onLayoutChild(child, layoutDirection)
        adjustTranslation(child, dependency)

        return true
    }
}
