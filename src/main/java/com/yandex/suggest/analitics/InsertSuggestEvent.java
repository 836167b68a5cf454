/*
 * An insert action on a suggest, with the same fields as the click event, under the name
 * SUGGEST_INSERT_SUGGEST.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SuggestResponse.BaseSuggest;
import com.yandex.suggest.mvp.SuggestState;

public final class InsertSuggestEvent extends SuggestItemEvent {

    public InsertSuggestEvent(BaseSuggest suggest, int position, String query,
            SuggestState sessionState) {
        super("SUGGEST_INSERT_SUGGEST", suggest, position, query, sessionState);
    }
}
