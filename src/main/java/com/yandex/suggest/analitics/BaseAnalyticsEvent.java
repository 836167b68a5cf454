/*
 * Base of the analytics events. It builds a JSON root with a UserParams block (identity, location,
 * region, language) and a SessionParams block, both read from a SuggestState copied at
 * construction. Subclasses call super.toJson() and add their own keys to the returned root.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

abstract class BaseAnalyticsEvent implements AnalyticsEvent {

    private final SuggestState sessionState;
    private final String query;

    public BaseAnalyticsEvent(final String query, final SuggestState sessionState) {
        // Keeps a separate SuggestState built by its copy constructor rather than the caller's
        // object. A null state is allowed and makes toJson return an empty object.
        this.sessionState = sessionState != null ? new SuggestState(sessionState) : null;
        this.query = query;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root =  new JSONObject();
        if (sessionState != null) {
            JSONObject userParams = new JSONObject();
            // stringOf writes null identity fields as "", so each key is present even when its
            // value is unknown.
            userParams.put("YandexUid", stringOf(sessionState.userIdentity.yandexUid));
            userParams.put("Uuid", stringOf(sessionState.userIdentity.uuid));
            userParams.put("DeviceId", stringOf(sessionState.userIdentity.deviceId));
            userParams.put("PassportSessionId", stringOf(sessionState.userIdentity.passportSessionId));
            userParams.put("OAuthToken", stringOf(sessionState.userIdentity.oauthToken));
            // Latitude and longitude are joined with a semicolon, for example 55.75 and 37.62 give
            // "55.75;37.62".
            userParams.put("LatLon", sessionState.latitude + ";" + sessionState.longitude);
            userParams.put("Region", stringOf(sessionState.regionId));
            userParams.put("LangId", stringOf(sessionState.langId));
            root.put("UserParams", userParams);
        }
        JSONObject sessionParams = new JSONObject();
        if (sessionState != null) {
            final SearchContext searchContext = sessionState.searchContext;
            // A missing search context is written as an empty string rather than left out.
            sessionParams.put("SearchContext", searchContext == null ? "" : searchContext.getId());
            sessionParams.put("Experiment", stringOf(sessionState.experimentString));
            sessionParams.put("TextSuggsCount", stringOf(sessionState.textSuggestsMaxCount));
            sessionParams.put("FactSuggsEnabled", stringOf(sessionState.showFactSuggests));
            sessionParams.put("WordSuggsEnabled", stringOf(sessionState.showWordSuggests));
            sessionParams.put("WriteHistoryEnabled", stringOf(sessionState.writeShowSearchHistory));
            root.put("SessionParams", sessionParams);
        }
        return root;
    }

    /**
     * Returns "" for null and String.valueOf otherwise, so a Boolean true becomes "true" and an
     * Integer 5 becomes "5".
     */
    protected static String stringOf(final Object o) {
        return o != null ? String.valueOf(o) : "";
    }
}
