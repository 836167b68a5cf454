/*
 * Error handler of requestRegionsUpdate: it logs the failure through Timber and does nothing else.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import timber.log.Timber

object RegionSettingsRequestRegionsUpdateClosure4 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
