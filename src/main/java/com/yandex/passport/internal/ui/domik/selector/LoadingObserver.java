/*
 * Passes each loading event to the fragment's setProgressVisible. The payload is cast to Boolean,
 * so only Boolean values should be posted to the observed source.
 */
package com.yandex.passport.internal.ui.domik.selector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class LoadingObserver implements EventObserver {

    private final AccountSelectorFragment fragment;

    private LoadingObserver(@NonNull AccountSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(@NonNull AccountSelectorFragment fragment) {
        return new LoadingObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        fragment.setProgressVisible((Boolean) event);
    }
}
