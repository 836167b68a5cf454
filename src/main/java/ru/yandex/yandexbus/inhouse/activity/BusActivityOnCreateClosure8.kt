/*
 * Shows a forecast alert dialog when the emitted value is true. Its positive button opens the
 * system date settings through the nested listener. A false value shows nothing.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.CommonInfoDialog

import rx.functions.Action1

internal class BusActivityOnCreateClosure8(internal val activity: BusActivity) : Action1<Any> {
    override fun call(o: Any?) {
        // A null value, or one that is not a Boolean, makes this cast throw.
        val shouldAlertUser = o as Boolean
        if (shouldAlertUser)
            CommonInfoDialog.Builder(activity)
                .setTitle(R.string.forecast_alert_title)
                .setDescription(R.string.forecast_alert_text)
                .setPositiveText(R.string.to_settings_button)
                .setNegativeText(R.string.not_now)
                .setPositiveListener(BusActivityOnCreateClosure8x1(this))
                .show()
    }
}
