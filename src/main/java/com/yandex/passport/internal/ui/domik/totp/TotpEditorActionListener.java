/*
 * Keyboard action listener for the code field that submits the code when the soft keyboard's Done
 * action fires.
 */
package com.yandex.passport.internal.ui.domik.totp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class TotpEditorActionListener implements TextView.OnEditorActionListener {

    private final TotpFragment fragment;

    private TotpEditorActionListener(TotpFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(TotpFragment fragment) {
        return new TotpEditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true marks Done as handled; any other action returns false so the default
        // keyboard behaviour still runs.
        if (i == EditorInfo.IME_ACTION_DONE) {
            fragment.submitCode();
            return true;
        } else {
            return false;
        }
    }
}
