/*
 * Logs avatar load failures under AccountNotAuthorizedActivity's TAG; this single object is passed
 * as the error consumer of that activity's image subscription.
 */
package com.yandex.passport.internal.ui

import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.async.Consumer

internal object AccountNotAuthorizedAvatarErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger2.error(AccountNotAuthorizedActivity.TAG, "Error loading avatar", e)
    }
}
