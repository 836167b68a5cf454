package ru.yandex.yandexbus.inhouse.common.identifiers

import com.yandex.android.startup.identifier.StartupClientIdentifierData

data class Identifiers(
        val uuid: String,
        val deviceId: String
) {

    companion object {
        // isError() reports an error, getUuid() holds the uuid and getDeviceId() the device id
        fun fromClientData(data: StartupClientIdentifierData): Identifiers? {
            // An error or either missing value yields null, never a partial pair of identifiers.
            if (data.isError()) return null
            val uuid = data.getUuid() ?: return null
            val deviceId = data.getDeviceId() ?: return null
            return Identifiers(uuid, deviceId)
        }
    }
}
