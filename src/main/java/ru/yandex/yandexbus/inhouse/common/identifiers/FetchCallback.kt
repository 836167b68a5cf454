package ru.yandex.yandexbus.inhouse.common.identifiers

import com.yandex.android.startup.identifier.StartupClientIdentifierData
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback

import java.io.IOException

import rx.SingleEmitter

internal class FetchCallback(private val emitter: SingleEmitter<Identifiers>) : StartupClientIdentifierDataCallback {

    override fun a(data: StartupClientIdentifierData) {
        // d() reports a network error, e() describes the error
        if (data.d()) {
            // Network failures become IOException, unlike a reply that lacks identifiers, which
            // becomes IllegalStateException carrying e().
            emitter.onError(IOException("network error while receiving identifiers"))
        } else {
            val identifiers = Identifiers.fromClientData(data)
            if (identifiers == null) {
                emitter.onError(IllegalStateException("no identifiers received, error: ${data.e()}"))
            } else {
                emitter.onSuccess(identifiers)
            }
        }
    }
}
