/*
 * A configuration change, carrying the user and session blocks for the new state and nothing
 * item-specific.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.mvp.SuggestState;

public final class StateChangedEvent extends BaseAnalyticsEvent {

    public StateChangedEvent(SuggestState sessionState) {
        super("SUGGEST_CHANGE_CONFIGURATION", sessionState);
    }
}
