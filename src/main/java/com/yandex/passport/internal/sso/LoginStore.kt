/*
 * Keeps an Sso and an SsoAnnouncer, and converts an error message carried in a Bundle into an
 * exception.
 */
package com.yandex.passport.internal.sso

import android.os.Bundle
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

class LoginStore(
    private val ssoApplicationsResolver: Sso,
    private val ssoAccountsSyncHelper: SsoAnnouncer,
    ) {

    companion object {
        private val TAG = LoginStore::class.java.simpleName

        @Throws(Throwable::class)
        fun throwIfError(bundle: Bundle) {
            // Only the key's presence decides; a bundle without it returns normally.
            if (bundle.containsKey("error-message")) {
                throw RuntimeException(bundle.getString("error-message"))
            }
        }
    }

}
