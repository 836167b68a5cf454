/*
 * Adds per-suggest data to the base event JSON: a SuggestParams_<type> object holding the
 * position, the text and, for search phrases, the URL, plus the user's query as UserQuery.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestResponse.BaseSuggest;
import com.yandex.suggest.SuggestResponse.FullSuggest;
import com.yandex.suggest.helpers.SuggestStatisticsHelper;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

abstract class SuggestItemEvent extends BaseAnalyticsEvent {

    private final BaseSuggest suggest;
    private final int position;
    private final String query2;

    SuggestItemEvent(final String query, final BaseSuggest suggest,
            final int position, final String query2,final SuggestState sessionState) {
        super(query, sessionState);
        this.suggest = suggest;
        this.position = position;
        this.query2 = query2;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        JSONObject suggestParams = new JSONObject();
        suggestParams.put("Position", position);
        String suggestType = "";
        if (suggest != null) {
            // The statistics type completes the key name, so with a null suggest the key is just
            // "SuggestParams_" and it holds only Position.
            suggestType = SuggestStatisticsHelper.getStatisticsType(suggest, false);
            suggestParams.put("Text", suggest.text);
            // The cast relies on isSearchPhrase returning true only for FullSuggest instances.
            if (SuggestResponse.isSearchPhrase(suggest)) {
                suggestParams.put("Url", ((FullSuggest) suggest).url);
            }
        }
        root.put("SuggestParams_" + suggestType, suggestParams);
        // A null query is written as "", as happens for delete events.
        root.put("UserQuery", stringOf(query2));
        return root;
    }
}
