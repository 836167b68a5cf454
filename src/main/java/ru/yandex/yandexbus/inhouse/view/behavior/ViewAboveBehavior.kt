/*
 * Lifts a child above snackbars and the promo ad host, except on API 16 to 19, by translating it
 * to the dependency's translationY minus its height. Each dependency's latest target is kept in
 * insertion order, and currentTranslation records what has been applied so every move is an offset
 * from it. When a dependency leaves the parent, the child animates to the target of the last
 * remaining entry, or back to zero when none is left.
 */
package ru.yandex.yandexbus.inhouse.view.behavior

import android.content.Context
import android.os.Build
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.yandex.yandexbus.R

open class ViewAboveBehavior(context: Context? = null, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<View>(context, attrs) {

    private val translationPerDependency = LinkedHashMap<View, Float>()
    private var currentTranslation = 0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) =
            !isLegacyApi && (dependency is Snackbar.SnackbarLayout || dependency.id == R.id.promo_ad_host)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View) =
            moveAbove(child, dependency, dependency.translationY - dependency.height)

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        // Acts only when the dependency is no longer among the parent's children.
        if (parent.isNotChildOf(dependency)) {
            translationPerDependency.remove(dependency)
            val targetTranslation = lastTranslation
            val translationOffset = targetTranslation - currentTranslation
            val targetTranslationY = child.translationY + translationOffset
            if (child.translationY != targetTranslationY) {
                child.animate().translationY(targetTranslationY)
            }
            currentTranslation = targetTranslation
        }
    }

    private fun moveAbove(view: View, dependency: View, translation: Float): Boolean {
        translationPerDependency[dependency] = translation
        val lastTranslation = translationPerDependency.values.lastOrNull() ?: translation
        // Skips when the child is already there or when this target lies lower than the last
        // entry's.
        if (view.translationY == translation || translation > lastTranslation) {
            return false
        }

        val offset = translation - currentTranslation
        view.translationY = view.translationY + offset
        currentTranslation = translation

        return true
    }

    private val lastTranslation
        get() = translationPerDependency.values.lastOrNull() ?: 0f

    companion object {
        private val isLegacyApi = Build.VERSION.SDK_INT in 16..19

        fun ViewGroup.isNotChildOf(view: View): Boolean {
            return (0 until childCount).all { getChildAt(it) != view }
        }
    }
}
