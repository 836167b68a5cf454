/*
 * A click on a suggest, with its position, the user's query and the session state, recorded under
 * the name SUGGEST_CLICK_SUGGEST.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SuggestResponse.BaseSuggest;
import com.yandex.suggest.mvp.SuggestState;

public final class ClickSuggestEvent extends SuggestItemEvent {

    public ClickSuggestEvent(final BaseSuggest suggest, final int position, final String query,
            final SuggestState sessionState) {
        super("SUGGEST_CLICK_SUGGEST", suggest, position, query, sessionState);
    }
}
