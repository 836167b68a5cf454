/*
 * A function object given an activity opens the help URL from string resources with a view intent,
 * leaving the system to pick the app.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ru.yandex.yandexbus.R

internal object SettingsNavigatorToHelp : kotlin.Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.settings_help_url)))
        activity.startActivity(intent)
    }
}
