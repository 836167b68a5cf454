/*
 * Exposes the banner advert State as a Property backed by SettingsManagerEnumPreferenceProperty
 * over context and SettingsManager.bannerAdvertSetting.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import android.content.Context
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.Property
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager

class AdvertSettings(context: Context) {
    val state: Property<State> = SettingsManagerEnumPreferenceProperty(context, SettingsManager.bannerAdvertSetting)
}
