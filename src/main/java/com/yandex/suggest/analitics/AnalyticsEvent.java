/*
 * An analytics event that can render itself as a JSON object.
 */
package com.yandex.suggest.analitics;

import org.json.JSONException;
import org.json.JSONObject;

public interface AnalyticsEvent {
    JSONObject toJson() throws JSONException;
}
