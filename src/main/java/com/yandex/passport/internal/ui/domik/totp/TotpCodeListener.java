/*
 * Consumer given to a validating text watcher on the code field; whatever value arrives, it only
 * clears the fragment's error.
 */
package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.async.Consumer;

final class TotpCodeListener implements Consumer {
    private final TotpFragment fragment;

    TotpCodeListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        fragment.hideError();
    }
}
