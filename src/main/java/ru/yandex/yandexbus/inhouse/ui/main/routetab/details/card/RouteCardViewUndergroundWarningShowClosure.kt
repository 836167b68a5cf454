/*
 * Click listener that pushes null into the owning card view's backPressSubject, so back-press
 * subscribers also react to this click.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.view.View

internal class RouteCardViewUndergroundWarningShowClosure(private val warning: RouteCardView.UndergroundWarning) : View.OnClickListener {

    override fun onClick(view: View) {
        warning.cardView.backPressSubject.onNext(null)
    }
}
