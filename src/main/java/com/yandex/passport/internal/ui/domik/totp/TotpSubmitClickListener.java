/*
 * Click listener for the next button; every click submits the entered code through the fragment's
 * submitCode.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.view.View;

final class TotpSubmitClickListener implements View.OnClickListener {

    private final TotpFragment fragment;

    private TotpSubmitClickListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TotpFragment fragment) {
        return new TotpSubmitClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.submitCode();
    }
}
