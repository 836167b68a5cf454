/*
 * Builds OkHttp requests for the passport backend's account info, suggest, phone confirmation,
 * social token and sign-in endpoints. Every method starts from newBaseBuilder, which gives a fresh
 * RequestBuilder set to the base URL stored by the constructor. Each method then adds the endpoint
 * path, headers, query and form parameters, and builds the request. Nothing here sends a request
 * or reads an answer.
 */
package com.yandex.passport.internal.network.api;

import com.yandex.passport.internal.network.RequestBuilder;

import java.util.Map;

import okhttp3.Request;

public final class RequestBuilder2 {
    /*
     * The paths of the sign-in requests that the tree names none for: the start of a sign-in by
     * login or phone, the password of its track, a new track, and the password grant of the token
     * endpoint (the tree's other requests keep their paths below and in their callers).
     */
    static final String AUTHORIZATION_START_PATH = "/1/bundle/mobile/start/";
    static final String PASSWORD_SUBMIT_PATH = "/1/bundle/mobile/password/";
    static final String TRACK_CREATION_PATH = "/1/track/";
    static final String TOKEN_PATH = "/1/token";

    /**
     * Given to setBaseUrl for every request built here.
     */
    private final String accessToken;

    public RequestBuilder2(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Creates a new RequestBuilder on each call, so requests built one after another never share
     * headers or parameters.
     */
    public final com.yandex.passport.internal.network.RequestBuilder newBaseBuilder() {
        return new RequestBuilder()
                .setBaseUrl(accessToken);
    }

    public final Request getAccountShortInfoRequest(
            String oAuthToken, String etag) {
        // Sends the OAuth token in the Authorization header and the etag as If-None-Match, so the
        // server can answer that the info is unchanged; avatar_size asks for the islands-300
        // avatar.
        return newBaseBuilder()
                .setPath("/1/bundle/account/short_info/")
                .addHeader("Authorization", "OAuth " + oAuthToken)
                .addHeader("If-None-Match", etag)
                .addQueryParam("avatar_size", "islands-300")
                .build();
    }

    public final Request getCountrySuggestRequest(
            String trackId) {
        // Asks for country suggestions; the track id is the only parameter.
        return newBaseBuilder()
                .setPath("/1/suggest/country/")
                .addFormParam("track_id", trackId)
                .build();
    }

    public final Request getLoginSuggestRequest(
            String trackId,
            String login,
            String language,
            String firstname,
            String lastname) {
        // Sends the track id, the wanted login, the language and the first and last names as form
        // fields.
        return newBaseBuilder()
                .setPath("/1/suggest/login/")
                .addFormParam("track_id", trackId)
                .addFormParam("login", login)
                .addFormParam("language", language)
                .addFormParam("firstname", firstname)
                .addFormParam("lastname", lastname)
                .build();
    }

    public final Request getPhoneConfirmSubmitRequest(
            String trackId,
            String number,
            String displayLanguage,
            String country,
            String gpsPackageName) {
        // Starts phone confirmation on a track. It sends the number together with its country and
        // display language, and gps_package_name carries the package name the caller gives.
        return newBaseBuilder()
                .setPath("/1/bundle/phone/confirm/submit/")
                .addFormParam("track_id", trackId)
                .addFormParam("number", number)
                .addFormParam("display_language", displayLanguage)
                .addFormParam("country", country)
                .addFormParam("gps_package_name", gpsPackageName)
                .build();
    }

    public final Request getDoesProfileExistByTokenRequest(
            String clientToken,
            String socialToken,
            String socialProviderCode,
            Map<String, String> parameters) {
        // The client token goes as a Bearer header and the caller's map goes into the query
        // string. The social token and the socialProviderCode argument go as the token and
        // client_id form fields, with provider fixed to "ya".
        return newBaseBuilder()
                .setPath("/1/does_profile_exist_by_token")
                .addHeader("Authorization", "Bearer " + clientToken)
                .addQueryParams(parameters)
                .addFormParam("token", socialToken)
                .addFormParam("client_id", socialProviderCode)
                .addFormParam("provider", "ya")
                .build();
    }

    public final Request getBindYandexByTokenRequest(
            String clientToken,
            String uid,
            String clientId,
            Map<String, String> parameters) {
        // Same shape as the profile check, but the uid argument goes in the token form field,
        // clientId goes in client_id, and there is no provider field.
        return newBaseBuilder()
                .setPath("/1/bind_yandex_by_token")
                .addHeader("Authorization", "Bearer " + clientToken)
                .addQueryParams(parameters)
                .addFormParam("token", uid)
                .addFormParam("client_id", clientId)
                .build();
    }

    /**
     * Starts a sign-in by login or by phone number: the answer tells whether the identifier can
     * sign in (and how) or register, on a new track.
     */
    public final Request getAuthorizationStartRequest(
            String login,
            String phoneNumber,
            boolean forceRegister,
            String language,
            String clientId,
            String clientSecret,
            String packageName,
            String version) {
        // forceRegister is sent as the text "true" or "false". The client id and secret go as
        // x_token_client_id and x_token_client_secret, and the package name and version go as
        // app_id and app_version.
        return newBaseBuilder()
                .setPath(AUTHORIZATION_START_PATH)
                .addFormParam("login", login)
                .addFormParam("phone_number", phoneNumber)
                .addFormParam("force_register", String.valueOf(forceRegister))
                .addFormParam("display_language", language)
                .addFormParam("x_token_client_id", clientId)
                .addFormParam("x_token_client_secret", clientSecret)
                .addFormParam("app_id", packageName)
                .addFormParam("app_version", version)
                .build();
    }

    /**
     * The password for the track's login; the answer carries the master token, the client token
     * of clientId and the account's info.
     */
    public final Request getPasswordSubmitRequest(
            String trackId,
            String password,
            String captchaAnswer,
            String clientId) {
        // The sign-in is named by its track id, and captcha_answer is sent next to the password.
        return newBaseBuilder()
                .setPath(PASSWORD_SUBMIT_PATH)
                .addFormParam("track_id", trackId)
                .addFormParam("password", password)
                .addFormParam("captcha_answer", captchaAnswer)
                .addFormParam("client_id", clientId)
                .build();
    }

    public final Request getTrackCreationRequest(
            String type,
            String trackId,
            Map<String, String> parameters) {
        // The caller's map is added first, then track_type and track_id.
        return newBaseBuilder()
                .setPath(TRACK_CREATION_PATH)
                .addFormParams(parameters)
                .addFormParam("track_type", type)
                .addFormParam("track_id", trackId)
                .build();
    }

    /**
     * A master token for a login and password at once (the password grant), with the captcha's
     * answer and key when the server asked for one.
     */
    public final Request getPasswordTokenRequest(
            String login,
            String password,
            String captchaAnswer,
            String captchaKey,
            String clientId,
            String clientSecret) {
        // grant_type is fixed to password. The login is sent as username, the captcha pair goes
        // under x_-prefixed names, and the client id and secret follow.
        return newBaseBuilder()
                .setPath(TOKEN_PATH)
                .addFormParam("grant_type", "password")
                .addFormParam("username", login)
                .addFormParam("password", password)
                .addFormParam("x_captcha_answer", captchaAnswer)
                .addFormParam("x_captcha_key", captchaKey)
                .addFormParam("client_id", clientId)
                .addFormParam("client_secret", clientSecret)
                .build();
    }

    public final Request getMobileLanguageRequest(
            String trackId,
            String deviceLanguage) {
        // The device language goes both in the Ya-Client-Accept-Language header and as the
        // language query parameter, next to the track id.
        return newBaseBuilder()
                .setPath("/1/bundle/suggest/mobile_language/")
                .addHeader("Ya-Client-Accept-Language", deviceLanguage)
                .addQueryParam("language", deviceLanguage)
                .addQueryParam("track_id", trackId)
                .build();
    }

}
