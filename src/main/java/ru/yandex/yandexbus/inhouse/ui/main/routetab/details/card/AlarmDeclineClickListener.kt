/*
 * Fails the alarm-info dialog's subject with an IllegalStateException on a decline click, so
 * subscribers receive an error instead of completion.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import android.view.View

internal class AlarmDeclineClickListener(private val infoAction: RouteCardViewShowAlarmInfoClosure) : View.OnClickListener {

    override fun onClick(view: View) {
        infoAction.subject.onError(IllegalStateException("User answered no"))
    }
}
