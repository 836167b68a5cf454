/*
 * Forwards each call directly to ContentResolver.call on the stored authority, with no argument
 * string. The factory uses this on devices below API 17.
 */
package com.yandex.passport.internal.provider

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle

class ResolverClient(private val resolver: ContentResolver, private val authority: Uri) : ContentClient {

    override fun call(method: String, bundle: Bundle?): Bundle? =
        resolver.call(authority, method, null, bundle)

}
