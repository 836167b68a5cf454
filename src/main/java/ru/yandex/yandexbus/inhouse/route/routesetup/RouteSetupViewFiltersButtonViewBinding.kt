/*
 * Binds the filters button root and its badge counter by id when constructed, failing at once on a
 * missing id; unbind drops only the stored target and throws if called twice.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.view.View
import android.widget.TextView

import butterknife.Unbinder

import ru.yandex.yandexbus.R

class `RouteSetupView$FiltersButtonView_ViewBinding`(target: RouteSetupView.FiltersButtonView, view: View) : Unbinder {
    private var target: RouteSetupView.FiltersButtonView? = target

    init {
        target.rootView = view.findViewById<View>(R.id.filters_button)!!
        target.counter = view.findViewById<TextView>(R.id.badge_counter)!!
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
