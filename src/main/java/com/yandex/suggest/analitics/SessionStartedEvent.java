/*
 * Session start, carrying only the UserParams and SessionParams built from the given state.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.mvp.SuggestState;

public final class SessionStartedEvent extends BaseAnalyticsEvent {

    public SessionStartedEvent(SuggestState sessionState) {
        super("SUGGEST_START_SESSION", sessionState);
    }
}
