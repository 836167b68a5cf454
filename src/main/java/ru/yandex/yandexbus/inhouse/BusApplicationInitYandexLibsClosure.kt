/*
 * Turns identifiers into the shared DatabaseManager from DatabaseManagerFactory, initializing it
 * with the uuid and device id before returning it, so it can serve as a mapping step in an Rx
 * chain.
 */
package ru.yandex.yandexbus.inhouse

import com.yandex.datasync.DatabaseManager
import com.yandex.datasync.DatabaseManagerFactory
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import rx.functions.Func1

internal object BusApplicationInitYandexLibsClosure : Func1<Identifiers, DatabaseManager> {
    override fun call(identifiers: Identifiers): DatabaseManager {
        val uuid = identifiers.uuid
        val deviceId = identifiers.deviceId
        val datasyncManager = DatabaseManagerFactory.getInstance()
        datasyncManager.initialize(uuid, deviceId)
        return datasyncManager
    }
}
