/*
 * Scroll listener that moves the controller's alarm view on every scroll of a route page's list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import androidx.recyclerview.widget.RecyclerView

internal class AlarmViewControllerEnableClosure(private val controller: AlarmViewController)
    : RecyclerView.OnScrollListener() {

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        controller.updateTranslation(recyclerView)
    }
}
