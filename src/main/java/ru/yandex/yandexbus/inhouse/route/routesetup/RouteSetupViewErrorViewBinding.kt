/*
 * Binds the error view's child views by id when constructed; unbind may run only once.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.view.View
import android.widget.Button

import butterknife.Unbinder

import ru.yandex.yandexbus.R

class `RouteSetupView$ErrorView_ViewBinding`(target: RouteSetupView.ErrorView, view: View) : Unbinder {
    private var target: RouteSetupView.ErrorView? = target

    init {
        // The !! makes a missing id fail here, at construction.
        target.errorNoRoutes = view.findViewById<View>(R.id.error_no_routes)!!
        target.errorNetwork = view.findViewById<View>(R.id.error_network)!!
        target.changeConditions = view.findViewById<Button>(R.id.button_change_conditions)!!
        target.makeRerequest = view.findViewById<Button>(R.id.button_make_rerequest)!!
    }

    override fun unbind() {
        // A second call throws; the first drops only the stored target and leaves the bound fields
        // set.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
