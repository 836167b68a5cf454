/*
 * Click handler that calls the fragment's static retry for the fragment captured at creation. It
 * holds that reference for as long as the listener lives.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.view.View;

import androidx.annotation.NonNull;

final class SelectorRetryClickListener implements View.OnClickListener {

    private final AccountSelectorFragment fragment;

    private SelectorRetryClickListener(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(@NonNull AccountSelectorFragment fragment) {
        return new SelectorRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        AccountSelectorFragment.retry(this.fragment);
    }
}
