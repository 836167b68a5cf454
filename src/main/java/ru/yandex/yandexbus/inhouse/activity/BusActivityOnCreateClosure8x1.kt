/*
 * Click listener for the alert's positive button: it starts the system date-and-time settings
 * screen from the activity.
 */
package ru.yandex.yandexbus.inhouse.activity

import android.content.Intent
import android.view.View

internal class BusActivityOnCreateClosure8x1(private val outer: BusActivityOnCreateClosure8) : View.OnClickListener {
    override fun onClick(view: View?) {
        outer.activity.startActivity(Intent(android.provider.Settings.ACTION_DATE_SETTINGS))
    }
}
