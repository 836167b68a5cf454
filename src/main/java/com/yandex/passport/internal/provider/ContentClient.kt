/*
 * Provides one interface for calling a method on a content provider in another process, with a
 * factory that picks the implementation by device API level.
 */
package com.yandex.passport.internal.provider

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException

/**
 * Совместимый механизм межпроцессного общения.
 *
 * Для API >= 17 используется [ContentResolver.acquireUnstableContentProviderClient], для API < 17 —
 * [ContentResolver.call].
 */
interface ContentClient {
    /**
     * Returns the provider's reply Bundle, which may be null; a remote failure is raised as
     * RemoteException.
     */
    @Throws(RemoteException::class)
    fun call(method: String, bundle: Bundle?): Bundle?

    class ProviderFactory {
        companion object {
            @JvmStatic
            fun create(resolver: ContentResolver, authority: Uri): ContentClient {
                // JELLY_BEAN_MR1 is API 17. From that level up, the unstable client is used, and
                // below it the plain resolver call.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    UnstableProviderClient(resolver, authority)
                } else {
                    ResolverClient(resolver, authority)
                }
            }
        }
    }
}
