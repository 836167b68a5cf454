/*
 * Immutable value holding a granted token with its type and lifetime, all set once in the
 * constructor and never changed.
 */
package com.yandex.auth.loginsdk.entity;

/**
 * The token that accepting the permissions gave the requesting app.
 */
public class TokenResult {
    public final String token;
    public final String tokenType;
    public final long expiresIn;

    public TokenResult(String token, String tokenType, long expiresIn) {
        this.token = token;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
    }
}
