/*
 * Shared error callback for app icon loading. It passes each failure to
 * AuthSdkFragment.logIconError, and one instance serves every load.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.async.Consumer;

final class IconErrorCallback implements Consumer {
    private static final IconErrorCallback INSTANCE = new IconErrorCallback();

    private IconErrorCallback() {
    }

    public static Consumer instance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object error) {
        AuthSdkFragment.logIconError((Throwable) error);
    }
}
