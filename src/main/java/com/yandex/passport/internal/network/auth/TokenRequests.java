/*
 * Builds POST requests to /1/token on the context's request factory, one per grant type. Each
 * request carries the environment's client id and secret besides the grant's own code.
 */
package com.yandex.passport.internal.network.auth;

import java.util.Map;

import okhttp3.Request;

/**
 * The requests that ask the backend's token endpoint for a master token, with the environment's
 * own client credentials: for an authorization code, or for a device code that another device
 * confirmed.
 */
public final class TokenRequests {

    private TokenRequests() {
    }

    public static Request authorizationCode(ApiContext apiContext, String code, String codeVerifier,
                                            Map<String, String> params) {
        // The code verifier is added after the code, and the builder leaves out a null verifier,
        // so such a request carries only the code.
        return token(apiContext, "authorization_code", params)
                .param("code", code)
                .param("code_verifier", codeVerifier)
                .build();
    }

    public static Request deviceToken(ApiContext apiContext, String deviceCode, Map<String, String> params) {
        return token(apiContext, "device_code", params)
                .param("code", deviceCode)
                .build();
    }

    /**
     * The caller's params go in first. A caller's grant_type, client_id or client_secret is
     * therefore overwritten by the fixed values while keeping its place, and any form field also
     * makes the request a POST.
     */
    private static com.yandex.passport.internal.network.RequestBuilder token(ApiContext apiContext, String grantType,
                                                                             Map<String, String> params) {
        return apiContext.requestFactory.newRequest()
                .path("/1/token")
                .params(params)
                .param("grant_type", grantType)
                .param("client_id", apiContext.clientCredentials.getClientId())
                .param("client_secret", apiContext.clientCredentials.getClientSecret());
    }
}
