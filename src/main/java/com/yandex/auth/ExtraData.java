/*
 * Parses and writes the server's account details as JSON through fromString and toString, using
 * the same keys both ways, while mergeFrom folds newer details into an existing record.
 */
package com.yandex.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the server tells about an account beyond its name and xtoken. The account keeps it as a
 * JSON object in the account manager's user data.
 */
public class ExtraData {
    public String uid;
    public String login;
    public String displayName;
    public String avatarUrl;
    public boolean isStaff;
    public boolean isBetaTester;

    /**
     * Null or malformed JSON gives empty data.
     */
    public static ExtraData fromString(String json) {
        ExtraData data = new ExtraData();
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                // A missing key leaves a string field null and a flag false.
                data.uid = object.optString("uid", null);
                data.login = object.optString("login", null);
                data.displayName = object.optString("display_name", null);
                data.avatarUrl = object.optString("avatar_url", null);
                data.isStaff = object.optBoolean("is_staff");
                data.isBetaTester = object.optBoolean("is_beta_tester");
            } catch (JSONException ignored) {
            }
        }
        return data;
    }

    /**
     * Fields that the other data holds replace these ones.
     */
    public void mergeFrom(ExtraData other) {
        uid = other.uid != null ? other.uid : uid;
        login = other.login != null ? other.login : login;
        displayName = other.displayName != null ? other.displayName : displayName;
        avatarUrl = other.avatarUrl != null ? other.avatarUrl : avatarUrl;
        // Flags are combined with OR, so a merge can set isStaff but never clear it: true merged
        // with false stays true.
        isStaff |= other.isStaff;
        isBetaTester |= other.isBetaTester;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            // A null string is removed rather than stored, so fromString reads it back as null.
            object.put("uid", uid).put("login", login).put("display_name", displayName)
                    .put("avatar_url", avatarUrl).put("is_staff", isStaff).put("is_beta_tester", isBetaTester);
        } catch (JSONException e) {
            // The names are constants and the values strings or booleans, so put has nothing to
            // refuse here.
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
