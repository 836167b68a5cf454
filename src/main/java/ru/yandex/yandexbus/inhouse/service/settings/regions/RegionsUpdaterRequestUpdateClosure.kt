/*
 * Records the current time and version code after each emitted download, so requestUpdate waits
 * another day. A missing version stores -1.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions

import rx.functions.Action1

class RegionsUpdaterRequestUpdateClosure<T>(private val updater: RegionsUpdater) : Action1<T> {

    override fun call(any: T) {
        updater.setLastRequestTime(System.currentTimeMillis())
        updater.setSavedAppVersion(updater.appProperties.versionCode.orElse(-1L))
    }

}
