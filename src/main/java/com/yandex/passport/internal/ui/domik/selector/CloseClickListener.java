/*
 * Click handler that finishes the selector activity. It sets no result, so the caller receives
 * RESULT_CANCELED unless a result was set earlier.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.view.View;

import androidx.annotation.NonNull;

final class CloseClickListener implements View.OnClickListener {

    private final AccountSelectorActivity activity;

    private CloseClickListener(@NonNull AccountSelectorActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(@NonNull AccountSelectorActivity activity) {
        return new CloseClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
