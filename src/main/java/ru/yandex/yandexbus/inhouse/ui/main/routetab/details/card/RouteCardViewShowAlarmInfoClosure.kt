/*
 * Each call ignores its argument and shows an info dialog built from the required alarm settings.
 * The confirm and decline listeners both hold this closure: confirm completes the shared subject
 * and decline fails it. A subscriber to the subject therefore learns the user's answer as a
 * completion or an error.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings
import ru.yandex.yandexbus.inhouse.utils.util.AlarmUtils
import ru.yandex.yandexbus.inhouse.view.CommonInfoDialog

import rx.functions.Action1
import rx.subjects.PublishSubject

internal class RouteCardViewShowAlarmInfoClosure(private val cardView: RouteCardView, val settings: List<AlarmSettings.RequiredSetting>, val subject: PublishSubject<Void>) : Action1<Any?> {

    override fun call(ignored: Any?) {
        val builder = CommonInfoDialog.Builder(cardView.context)
            .setTitle(R.string.alarm_hint_settings_title)
        // The dialog text comes from AlarmUtils, built from the same settings list the closure
        // holds.
        builder.description = AlarmUtils.getSettingsDescription(cardView.context.resources, settings)
        builder.setPositiveText(R.string.alarm_hint_settings_ok)
            .setNegativeText(R.string.alarm_hint_settings_cancel)
            .setPositiveListener(AlarmConfirmClickListener(this))
            .setNegativeListener(AlarmDeclineClickListener(this))
            .show()
    }
}
