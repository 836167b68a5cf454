/*
 * Parses the downloaded response string into the regions list for requestRegionsUpdate. The cast
 * fails for anything other than a String.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import rx.functions.Func1

object RegionSettingsRequestRegionsUpdateClosure2 : Func1<Any, Any> {
    override fun call(raw: Any): List<CityLocationInfo> = CityLocationInfo.parseList(raw as String)
}
