/*
 * Parses an OAuth token response body once, in the constructor, into a fixed classification: NONE
 * with a Payload when a token came back, a specific type for known error codes, and UNKNOWN for
 * everything else.
 */
package com.yandex.auth.login.requests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A token response of the OAuth server: the token in payload, or the error and its type. A
 * rejected xtoken or password is "invalid_grant".
 */
public class ErrorResponse {
    public enum ErrorType { NONE, UNKNOWN, EXPIRED_TOKEN, INVALID_CLIENT }

    public final int code;
    public final ErrorType type;
    public final String error;
    public final String description;
    public final Payload payload;

    public ErrorResponse(int code, String body) {
        this.code = code;
        // These defaults stay when the body is not JSON, so an unparsable body gives UNKNOWN with
        // no error, description or payload.
        ErrorType type = ErrorType.UNKNOWN;
        String error = null;
        String description = null;
        Payload payload = null;
        try {
            JSONObject json = new JSONObject(body);
            error = json.optString("error", null);
            description = json.optString("error_description", null);
            // A token counts only when there is no error field; a body holding both is classified
            // by its error.
            if (error == null && json.has("access_token")) {
                type = ErrorType.NONE;
                // A missing expires_in gives 0; a missing uid or token_type gives null.
                payload = new Payload(json.getString("access_token"), json.optString("uid", null),
                        json.optString("token_type", null), json.optLong("expires_in"));
            } else if ("invalid_grant".equals(error)) {
                type = ErrorType.EXPIRED_TOKEN;
            } else if ("invalid_client".equals(error)) {
                type = ErrorType.INVALID_CLIENT;
            }
        } catch (JSONException ignored) {
        }
        this.type = type;
        this.error = error;
        this.description = description;
        this.payload = payload;
    }

    public static class Payload {
        public final String token;
        public final String uid;
        public final String tokenType;
        public final long expiresIn;

        Payload(String token, String uid, String tokenType, long expiresIn) {
            this.token = token;
            this.uid = uid;
            this.tokenType = tokenType;
            this.expiresIn = expiresIn;
        }
    }
}
