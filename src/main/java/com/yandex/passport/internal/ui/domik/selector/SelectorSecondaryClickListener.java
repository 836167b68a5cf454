/*
 * Click handler that calls the fragment's static showAccountSelector. It keeps the captured
 * fragment reference, so it should not outlive that fragment's view.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.view.View;

import androidx.annotation.NonNull;

final class SelectorSecondaryClickListener implements View.OnClickListener {

    private final AccountSelectorFragment fragment;

    private SelectorSecondaryClickListener(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(@NonNull AccountSelectorFragment fragment) {
        return new SelectorSecondaryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        AccountSelectorFragment.showAccountSelector(this.fragment);
    }
}
