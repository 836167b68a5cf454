/*
 * Holds one stored token as five immutable strings with no checks, so any of them may be null; the
 * expiry is kept as text and never parsed here.
 */
package com.yandex.auth.login;

/**
 * A token that the account database keeps: whose it is, for which client, and until when (UTC, in
 * CollectionUtils2.DATE_FORMAT).
 */
public class TokenRecord {
    public final String account;
    public final String clientId;
    public final String token;
    public final String tokenType;
    public final String expiresAt;

    public TokenRecord(String account, String clientId, String token, String tokenType, String expiresAt) {
        this.account = account;
        this.clientId = clientId;
        this.token = token;
        this.tokenType = tokenType;
        this.expiresAt = expiresAt;
    }
}
