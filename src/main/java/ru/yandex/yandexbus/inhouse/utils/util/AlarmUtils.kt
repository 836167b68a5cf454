/*
 * Looks up each missing setting's hint text and places the joined texts into one template string.
 */
package ru.yandex.yandexbus.inhouse.utils.util

import android.content.res.Resources

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings

object AlarmUtils {

    /**
     * One sentence naming every setting the alarm still needs, e.g. "For the alarm to work:
     * Enable notifications, Enable internet".
     */
    @JvmStatic
    fun getSettingsDescription(resources: Resources, settings: List<AlarmSettings.RequiredSetting>): String =
            resources.getString(R.string.alarm_hint_settings_common_description, settings.joinToString { resources.getString(it.hintResId) })
}
