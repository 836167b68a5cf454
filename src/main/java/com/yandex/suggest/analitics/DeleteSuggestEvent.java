/*
 * Deletion of a suggest, with its position and an integer delete method. No query or session state
 * is passed, so the JSON has no UserParams or SessionParams and UserQuery is "".
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SuggestResponse.BaseSuggest;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteSuggestEvent extends SuggestItemEvent {

    private final int deleteMethod;

    public DeleteSuggestEvent(final BaseSuggest suggest, final int position, final int deleteMethod) {
        super("SUGGEST_DELETE_SUGGEST", suggest, position, null, null);
        this.deleteMethod = deleteMethod;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject root = super.toJson();
        root.put("DeleteMethod", deleteMethod);
        return root;
    }
}
