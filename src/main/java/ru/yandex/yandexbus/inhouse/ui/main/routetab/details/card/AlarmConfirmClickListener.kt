/*
 * Completes the alarm-info dialog's subject on a confirm click, so subscribers finish without
 * error.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.view.View

internal class AlarmConfirmClickListener(private val infoAction: RouteCardViewShowAlarmInfoClosure) : View.OnClickListener {

    override fun onClick(view: View) {
        infoAction.subject.onCompleted()
    }
}
