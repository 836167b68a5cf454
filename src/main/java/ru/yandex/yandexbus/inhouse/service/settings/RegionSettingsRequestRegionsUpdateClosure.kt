/*
 * Writes the raw downloaded regions text to storage under regionsFileName. As the doOnNext step of
 * requestRegionsUpdate, it runs before parsing.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import rx.functions.Action1

class RegionSettingsRequestRegionsUpdateClosure(private val settings: RegionSettings) : Action1<Any> {
    override fun call(regionsResponse: Any) {
        settings.storage.saveFile(settings.regionsFileName, regionsResponse as String)
    }
}
