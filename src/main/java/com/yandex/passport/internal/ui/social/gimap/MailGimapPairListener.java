/*
 * Event observer bound to one MailGIMAPActivity that casts each delivered value to an androidx
 * Pair and passes it, with the activity, to the static MailGIMAPActivity.onProviderSelected.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.core.util.Pair;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class MailGimapPairListener implements EventObserver {
    private final MailGIMAPActivity activity;

    private MailGimapPairListener(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    public static EventObserver create(MailGIMAPActivity activity) {
        return new MailGimapPairListener(activity);
    }

    @Override
    public final void onChanged(Object pair) {
        // A non-null value of another type fails here with ClassCastException.
        MailGIMAPActivity.onProviderSelected(activity, (Pair) pair);
    }
}
