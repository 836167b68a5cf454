/*
 * Keeps an alarm view in step with a pager of route pages. The view's opacity follows horizontal
 * paging, and its vertical offset follows the scrolling of the inner list. enable installs a pager
 * listener that computes alpha for each pair of pages and a scroll listener that moves the view.
 * Both listeners call updateAlpha and updateTranslation here.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.RoutesViewPager
import ru.yandex.yandexbus.inhouse.utils.MathU

internal class AlarmViewController(
        internal val pager: RoutesViewPager,
        private val alarmItem: View) {

    var pagerScrollListener: RoutesViewPager.PagerScrollListener? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var enabled: Boolean = false

    // The alarm item follows the pages that offer the alarm; availability holds one flag per page.
    fun enable(availability: List<Boolean>) {
        enabled = true
        pagerScrollListener = AlarmViewControllerEnableClosure2(this, availability)
        pager.setPagerScrollListener(pagerScrollListener)
        // The scroll listener is added only once, so a repeated enable call replaces the pager
        // listener but does not stack scroll listeners.
        if (scrollListener == null) {
            scrollListener = AlarmViewControllerEnableClosure(this)
            pager.addScrollListener(scrollListener!!)
        }
    }

    internal fun updateAlpha(alpha: Float) {
        if (!MathU.nearlyEqualFloat(alarmItem.alpha, alpha)) {
            alarmItem.alpha = alpha
            // Alpha near zero hides the view with GONE, which also frees its layout space.
            // Visibility is written only when it changes.
            val visibility = if (MathU.nearlyEqualFloat(alpha, 0f)) View.GONE else View.VISIBLE
            if (alarmItem.visibility != visibility) {
                alarmItem.visibility = visibility
            }
        }
    }

    internal fun updateTranslation(view: RecyclerView) {
        val manager = view.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        // The view moves only while the first item is visible. The offset is the list height minus
        // how far that item's top has scrolled, minus the alarm view's height, e.g. 800 - 120 - 60
        // = 620.
        if (firstVisiblePosition == 0) {
            val visibleView = manager.findViewByPosition(firstVisiblePosition)!!
            val isTopVisible = manager.getDecoratedTop(visibleView)
            alarmItem.translationY = manager.height -
                    Math.abs(isTopVisible.toFloat()) -
                    alarmItem.measuredHeight
        }
    }
}
