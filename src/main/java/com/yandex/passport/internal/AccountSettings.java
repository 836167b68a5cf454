/*
 * Converts the extra data between an immutable value object and its JSON text: fromString and
 * fromJson parse, while toJsonObject, toJson and toBundle write. The Long and Boolean fields are
 * boxed, so a key missing from the JSON stays null. Because putOpt skips nulls, such a key stays
 * missing when written back.
 */
package com.yandex.passport.internal;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * What the legacy account manager keeps beside an account (its "extra data"): uid, logins, flags and
 * the two pin codes, as a JSON object.
 */
public final class AccountSettings {
    public final Long uid;
    public final String login;
    public final String displayLogin;
    public final Boolean verified;
    public final Boolean hidden;
    public final Boolean loginBlocked;
    public final String diskPinCode;
    public final String mailPinCode;
    /** The legacy names of the two pin codes. */
    public final String pinCode;
    public final String secondPinCode;
    public final long timestamp;

    public AccountSettings(Long uid, String login, String displayLogin, Boolean verified, Boolean hidden,
                           Boolean loginBlocked, String diskPinCode, String mailPinCode, long timestamp) {
        this.uid = uid;
        this.login = login;
        this.displayLogin = displayLogin;
        this.verified = verified;
        this.hidden = hidden;
        this.loginBlocked = loginBlocked;
        this.diskPinCode = diskPinCode;
        this.mailPinCode = mailPinCode;
        // pinCode and secondPinCode always hold the same strings as diskPinCode and mailPinCode;
        // only the latter two are written to JSON.
        this.pinCode = diskPinCode;
        this.secondPinCode = mailPinCode;
        this.timestamp = timestamp;
    }

    /**
     * Null for a null, empty or malformed text.
     */
    public static AccountSettings fromString(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static AccountSettings fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Absent keys give null, except timestamp, which defaults to 0. A present key of the wrong
        // type makes getLong or getBoolean throw JSONException, which fromString turns into null.
        // The keys pin_code and second_pin_code fill the disk and mail pin codes.
        return new AccountSettings(
                object.has("uid") ? object.getLong("uid") : null,
                object.optString("login", null),
                object.optString("display_login", null),
                object.has("verified") ? object.getBoolean("verified") : null,
                object.has("hidden") ? object.getBoolean("hidden") : null,
                object.has("login_blocked") ? object.getBoolean("login_blocked") : null,
                object.optString("pin_code", null),
                object.optString("second_pin_code", null),
                object.optLong("timestamp", 0L));
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("uid", uid);
            object.putOpt("login", login);
            object.putOpt("display_login", displayLogin);
            object.putOpt("verified", verified);
            object.putOpt("hidden", hidden);
            object.putOpt("login_blocked", loginBlocked);
            object.putOpt("pin_code", diskPinCode);
            object.putOpt("second_pin_code", mailPinCode);
            // put is used because the primitive timestamp is always written, even when it is 0.
            object.put("timestamp", timestamp);
        } catch (JSONException e) {
            // None of these fields can hold a non-finite number, so the catch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
        return object;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("account-settings", toJson());
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountSettings)) return false;
        // Equality compares the JSON text, so two objects are equal exactly when every written
        // field matches; hashCode uses a subset of those fields, which stays consistent with that.
        return toJson().equals(((AccountSettings) o).toJson());
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, login, displayLogin, diskPinCode, mailPinCode, timestamp);
    }
}
