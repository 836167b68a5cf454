/*
 * Acquires an unstable provider client for each call and releases it afterwards, so a provider
 * process crash reaches the caller as an exception.
 */
package com.yandex.passport.internal.provider

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException

class UnstableProviderClient(private val resolver: ContentResolver, private val authority: Uri) : ContentClient {

    @Throws(RemoteException::class)
    override fun call(method: String, bundle: Bundle?): Bundle? =
        resolver.acquireUnstableContentProviderClient(authority)?.let { client ->
            try {
                client.call(method, null, bundle)
            } finally {
                // Runs in finally, so the client is released even when the call throws.
                client.release()
            }
        }

}
