/*
 * End of a suggest session: the item event's JSON for the given suggest, position, query and
 * session state, plus a SendType string. A null sendType leaves SendType out, because org.json's
 * put removes a key when it is given null.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SuggestResponse.BaseSuggest;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionFinishedEvent extends SuggestItemEvent {

    private final String sendType;

    public SessionFinishedEvent(final BaseSuggest suggest, final int position,
            final String query2, final SuggestState sessionState, String sendType) {
        super("SUGGEST_FINISH_SESSION", suggest, position, query2, sessionState);
        this.sendType = sendType;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject root = super.toJson();
        root.put("SendType", sendType);
        return root;
    }
}
