/*
 * Immutable holder of the single auth code returned once a social app's permissions are accepted.
 */
package com.yandex.auth.loginsdk.entity;

/**
 * The code that accepting the permissions gave for binding a social app.
 */
public class SocialAppInfo {
    public final String authCode;

    public SocialAppInfo(String authCode) {
        this.authCode = authCode;
    }
}
