package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

/**
 * Holds only the region settings.
 */
class PoiSuggestsInteractor(val regionSettings: RegionSettings) {
}
