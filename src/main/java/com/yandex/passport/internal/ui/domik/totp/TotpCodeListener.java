package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.callback.ResultCallback;

/**
 * The result value is ignored; any validation callback only clears errors on the fragment.
 */
final class TotpCodeListener implements ResultCallback {
    private final TotpFragment fragment;

    TotpCodeListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        fragment.clearErrors();
    }
}
