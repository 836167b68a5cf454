package ru.yandex.yandexbus.inhouse.service.settings.regions

import com.annimon.stream.function.Function

/**
 * Tells whether the given app version is newer than the one the regions were last requested with.
 */
class RegionsUpdaterAppUpdatedClosure(private val updater: RegionsUpdater) : Function<Long, Boolean> {

    /**
     * True on first run too, because the saved version defaults to -1.
     */
    override fun apply(t: Long): Boolean {
        return t > updater.getSavedAppVersion()
    }
}
