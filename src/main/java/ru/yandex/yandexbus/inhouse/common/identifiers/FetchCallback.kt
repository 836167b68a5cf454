package ru.yandex.yandexbus.inhouse.common.identifiers

import com.yandex.android.startup.identifier.StartupClientIdentifierData
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback

import java.io.IOException

import rx.SingleEmitter

internal class FetchCallback(private val emitter: SingleEmitter<Identifiers>) : StartupClientIdentifierDataCallback {

    override fun onIdentifiersReceived(data: StartupClientIdentifierData) {
        // isNetworkError() reports a network error, getMessage() describes the error
        if (data.isNetworkError()) {
            // Network failures become IOException, unlike a reply that lacks identifiers, which
            // becomes IllegalStateException carrying getMessage().
            emitter.onError(IOException("network error while receiving identifiers"))
        } else {
            val identifiers = Identifiers.fromClientData(data)
            if (identifiers == null) {
                emitter.onError(IllegalStateException("no identifiers received, error: ${data.getMessage()}"))
            } else {
                emitter.onSuccess(identifiers)
            }
        }
    }
}
