package ru.yandex.yandexbus.inhouse.common.identifiers

import com.yandex.android.startup.identifier.StartupClientIdentifierData

data class Identifiers(
        val uuid: String,
        val deviceId: String
) {

    companion object {
        // c() reports an error, b() holds the uuid and a() the device id
        fun fromClientData(data: StartupClientIdentifierData): Identifiers? {
            // An error or either missing value yields null, never a partial pair of identifiers.
            if (data.c()) return null
            val uuid = data.b() ?: return null
            val deviceId = data.a() ?: return null
            return Identifiers(uuid, deviceId)
        }
    }
}
