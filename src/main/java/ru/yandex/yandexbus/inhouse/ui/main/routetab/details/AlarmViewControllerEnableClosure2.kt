/*
 * Pager listener that turns paging progress into the alarm view's alpha. Each time the target page
 * changes, it realigns the view to that page's list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import androidx.recyclerview.widget.RecyclerView

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager.RoutesViewPager

internal class AlarmViewControllerEnableClosure2(
        private val controller: AlarmViewController,
        private val list: List<Boolean>)
    : RoutesViewPager.PagerScrollListener {

    private var lastPosition = -1

    final override fun onPagerScrolled(
            position: Int,
            nextPosition: Int,
            positionOffset: Double) {

        // Both positions index the availability list, so it needs an entry for every page.
        val positionEnabled = list[position]
        val nextPositionEnabled = list[nextPosition]

        // Fade the alarm item while scrolling between pages that show it and pages that don't
        val alpha = positionOffset.toFloat()
        // Offset 0.3 from an enabled page to a disabled one gives alpha 0.3; from disabled to
        // enabled it gives 0.7.
        val newAlpha = when (Pair(positionEnabled, nextPositionEnabled)) {
            Pair(true, false) -> alpha
            Pair(false, false) -> 0f
            Pair(false, true) -> 1 - alpha
            Pair(true, true) -> 1f
            else -> null
        }!!
        controller.updateAlpha(newAlpha)

        if (lastPosition != nextPosition) {
            lastPosition = nextPosition

            val pager = controller.pager
            // Null when the target page is not laid out yet; then no translation update happens.
            val innerVisible = pager.layoutManager!!.findViewByPosition(lastPosition)
            if (innerVisible != null) {
                controller.updateTranslation(innerVisible as RecyclerView)
            }
        }
    }
}
