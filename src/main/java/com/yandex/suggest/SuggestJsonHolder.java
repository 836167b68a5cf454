/*
 * Wraps raw suggest JSON for printing. Only an array can be supplied, so the object field stays
 * null, and toString prints the array, or "null" when none was given.
 */
package com.yandex.suggest;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuggestJsonHolder {
    @Nullable
    private final JSONObject jsonObject;
    @Nullable
    private final JSONArray jsonArray;

    public SuggestJsonHolder(@Nullable final JSONArray jsonArray) {
        this.jsonObject = null;
        this.jsonArray = jsonArray;
    }

    @Override
    public final String toString() {
        if (jsonArray != null) {
            return String.valueOf(jsonArray);
        }
        return String.valueOf(jsonObject);
    }
}
