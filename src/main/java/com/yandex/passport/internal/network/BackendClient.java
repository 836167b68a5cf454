/*
 * Converts okhttp responses from the account backend into result objects or typed exceptions. Most
 * parsers call readBody, which reads the whole body and closes the response, so each Response can
 * be parsed only once. The text becomes a JSONObject that is checked for one of several error
 * shapes: an "error" string, an "errors" or "error" array read through getFirstError and
 * getErrorAt, or a "status" field. Only then are required fields read with getString, which throws
 * JSONException when a key is missing. Shared helpers map certain error codes to
 * MissingValueException or UnknownApiException and every other error to ServerResponseException,
 * and only instance methods send analytics events through the reporter.
 */
package com.yandex.passport.internal.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.yandex.passport.api.PassportPersonProfile;
import com.yandex.passport.internal.AuthCode;
import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.UserInfo2;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.entities.DeviceCode;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.network.auth.InvalidTrackErrors;
import com.yandex.passport.internal.network.error.AccountException;
import com.yandex.passport.internal.network.error.ApiErrorException;
import com.yandex.passport.internal.network.error.ErrorResponseException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.network.error.UnknownApiException;
import com.yandex.passport.internal.tracking.AuthChallenge;
import com.yandex.passport.internal.tracking.ConfirmationResult;
import com.yandex.passport.internal.tracking.ExternalAccount;
import com.yandex.passport.internal.tracking.HeaderMap;
import com.yandex.passport.internal.tracking.LinkageStatus;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.tracking.LoginData;
import com.yandex.passport.internal.tracking.SessionDependencies;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.tracking.Token;
import com.yandex.passport.internal.tracking.TrackInfo;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.ui.social.gimap.ServerSettingsException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class BackendClient {

    @NonNull
    private static final String TAG = "a";

    // Receives analytics events; the logged parsers report to it from finally blocks, so an event
    // is sent even when parsing throws.
    @NonNull
    private final ClientMessenger reporter;

    @NonNull
    private final DefaultHelper environment;

    public BackendClient(@NonNull ClientMessenger reporter,
                  @NonNull DefaultHelper environment) {
        this.reporter = reporter;
        this.environment = environment;
    }


    /**
     * Parses response containing parameters relevant for obtaining new {@code Token}: {@code access_token} and {@code uid}.
     *
     * @param response containing parameters relevant for obtaining new {@code Token}: {@code access_token} and {@code uid}.
     * @return Pair with non-null values of tokens and uid
     */
    @NonNull
    public static Pair<NullableString, String> parseTokenAndUid(@NonNull final Response response)
            throws IOException, JSONException, ErrorResponseException, ServerException, ServerResponseException {

        final JSONObject json = parseJson(response);

        // optString with a null fallback makes an absent "error" key yield null, which is what
        // selects the success branch; a present but empty string still counts as an error.
        final String error = json.optString("error", null);
        if (error != null) {
            // On every error path error_description is required; if it is missing, getString
            // throws JSONException instead of the backend error.
            final String errorDescription = json.getString("error_description");

            // A second step keeps the track id in the exception, so the same login flow can be
            // continued with it.
            if (TextUtils.equals(error, "second_step_required")) {
                final String originalTrack = json.getString("track");
                throw new ServerException(error, errorDescription, originalTrack);
            }

            final String captchaUrl = json.optString("x_captcha_url", null);
            final String captchaKey = json.optString("x_captcha_key", null);

            // A captcha challenge is raised only when both the image url and the key are present;
            // otherwise only the error code survives, without its description.
            if (captchaUrl != null && captchaKey != null) {
                throw new ErrorResponseException(error, errorDescription, captchaUrl, captchaKey);
            } else {
                throw new ServerResponseException(error);
            }

        } else {
            // Both access_token and uid must be present; a missing one throws JSONException rather
            // than returning a partial pair.
            final NullableString newToken = NullableString.of(json.getString("access_token"));
            final String uid = json.getString("uid");

            return new Pair<>(newToken, uid);
        }

    }

    /**
     * Parses response containing access_token.
     *
     * @param response containing access_token.
     * @return the access token.
     */
    @NonNull
    public static NullableString parseAccessToken(@NonNull final Response response)
            throws IOException, JSONException, ApiErrorException, ServerResponseException {

        final JSONObject json = parseJson(response);

        final String error = json.optString("error", null);
        if (error != null) {
            // Only invalid_grant keeps the description, which is an empty string if absent. Other
            // codes go through throwApiError, which always throws, so the return below runs only
            // when there is no error.
            if (error.equals("invalid_grant")) {
                final String errorDescription = json.optString("error_description");
                throw new ApiErrorException(error, errorDescription);
            }
            throwApiError(error);
        }
        return NullableString.of(json.getString("access_token"));
    }

    @NonNull
    public static LinkedAccounts parseClientInfo(@NonNull final Response response)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);
        // checkErrors turns oauth_token.invalid into MissingValueException and any other first
        // error into ServerResponseException before any field is read.
        checkErrors(json);

        // request_id, client and client.scopes are required, while title and icon_url fall back to
        // null.
        final String requestId = json.getString("request_id");

        final JSONObject client = json.getJSONObject("client");

        final String clientTitle = client.optString("title", null);
        final String clientIconUrl = client.optString("icon_url", null);

        final JSONObject scopes = client.getJSONObject("scopes");

        // scopes maps each uid to an object whose values each carry a required title. For example
        // {"42":{"s1":{"title":"Read mail"}}} becomes one entry with uid "42" and logins ["Read
        // mail"]; a uid with an empty object gets an empty list.
        final Iterator<String> keys = scopes.keys();

        final List<LinkedAccounts.Entry> entries = new ArrayList<>(scopes.length());

        while (keys.hasNext()) {
            final String uid = keys.next();

            final JSONObject person = scopes.getJSONObject(uid);
            final Iterator<String> loginKeys = person.keys();
            final List<String> logins = new ArrayList<>(person.length());

            while (loginKeys.hasNext()) {
                final String loginKey = loginKeys.next();
                logins.add(person.getJSONObject(loginKey).getString("title"));
            }

            entries.add(new LinkedAccounts.Entry(uid, logins));
        }

        return new LinkedAccounts(requestId, clientTitle, clientIconUrl, entries);

    }

    /**
     * Parses response containing only checking that status is "ok".
     *
     * @param response containing status "ok" on success.
     */
    public static boolean checkResponse(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);
        checkErrors(json);
        // optString returns "" for an absent key, so only a present, non-empty code field fails
        // this check, and it fails even when status is "ok".
        @Nullable final String statusCode = json.optString("code");
        if (!TextUtils.isEmpty(statusCode)) {
            throw new ServerResponseException(statusCode);
        }

        // status is required; any value other than "ok", including an empty string, becomes the
        // exception message.
        final String status = json.getString("status");
        if (!TextUtils.equals(status, "ok")) {
            throw new ServerResponseException(status);
        }

        return true;
    }

    // Fails with MissingValueException for oauth_token.invalid, with ServerResponseException for
    // any other first error or for a status other than "ok". It returns true otherwise and never
    // returns false.
    public static boolean checkStatusOk(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {
        final JSONObject json = parseJson(response);
        checkErrors(json);

        final String status = json.getString("status");
        if (!TextUtils.equals(status, "ok")) {
            throw new ServerResponseException(status);
        }
        return true;
    }

    // Runs the same checks as checkStatusOk and likewise only ever returns true.
    public static boolean checkStatusSuccess(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);
        checkErrors(json);

        final String status = json.getString("status");
        if (!TextUtils.equals(status, "ok")) {
            throw new ServerResponseException(status);
        }
        return true;
    }

    /**
     * Parses response containing xtoken.
     *
     * @param response containing xtoken.
     * @return xtoken
     */
    @NonNull
    public static NullableString parseXToken(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);

        // Here status is a nested object whose integer status must equal 1. Otherwise the message
        // is phrase and trace joined by one space, and both of those keys are required.
        final JSONObject status = json.getJSONObject("status");
        if (status.getInt("status") != 1) {
            final String phrase = status.getString("phrase");
            final String trace = status.getString("trace");
            throw new ServerResponseException(phrase + " " + trace);
        }

        return NullableString.of(json.getString("xtoken"));
    }

    @NonNull
    public static NullableString parseXTokenOrImapError(final Response response)
            throws JSONException, IOException, ServerSettingsException {

        final JSONObject json = parseJson(response);
        final JSONObject status = json.getJSONObject("status");
        if (status.getInt("status") != 1) {
            final String phrase = status.getString("phrase");
            final String trace = status.getString("trace");

            // hint is optional, but when present both imap_server and smtp_server must be objects
            // with host, port and ssl, or a JSONException replaces the settings error.
            final JSONObject hint = json.optJSONObject("hint");
            final ServerSettingsException.ServerPair serverPair = hint != null ?
                    new ServerSettingsException.ServerPair(parseImapServer(hint.getJSONObject("imap_server")), parseImapServer(hint.getJSONObject("smtp_server")))
                    : null;

            // optString never returns null here; an absent provider gives "", which maps to no
            // MailProvider.
            @Nullable final String provider = json.optString("provider");
            final MailProvider mailProvider = !provider.equals("") ? MailProvider.from(provider) : null;

            // The exception carries the suggested server pair and the provider, and either may be
            // null.
            throw new ServerSettingsException(phrase + " " + trace, serverPair, mailProvider);
        }

        return NullableString.of(json.getString("xtoken"));
    }

    // Builds one server entry. host, an int port and a boolean ssl are all required, and a missing
    // key or wrong type throws JSONException.
    @NonNull
    private static ServerSettingsException.ServerSettings parseImapServer(@NonNull final JSONObject s) throws JSONException {
        return new ServerSettingsException.ServerSettings(
                s.getString("host"),
                s.getInt("port"),
                s.getBoolean("ssl")
        );
    }

    // Works like parseAccessToken but reports a GET_TOKEN event. invalid_grant becomes
    // MissingValueException instead of ApiErrorException, and the token is returned as a plain
    // String.
    @NonNull
    public final String parseAccessTokenLogged(@NonNull final Response response)
            throws IOException, JSONException,
            MissingValueException, ServerResponseException {

        // Parsing happens before the try block, so an unreadable or non-JSON body throws without
        // any event being reported.
        final JSONObject json = parseJson(response);

        final Map<String, String> eventParams = new ArrayMap<>();
        try {
            final String error = json.optString("error", null);
            if (error != null) {
                eventParams.put("success", "0");
                eventParams.put("error", error);
                if (error.equals("invalid_grant")) {
                    throw new MissingValueException();
                }
                throwApiError(error);
            } else {
                eventParams.put("success", "1");
                // uid is only needed for the report; optString yields "" when it is absent.
                eventParams.put("uid", json.optString("uid"));
            }
        } finally {
            // The finally block runs after the success or error parameters are filled, so the
            // event goes out before a thrown exception reaches the caller.
            reporter.reportEvent(Events.Core.GET_TOKEN, eventParams);
        }

        // Reached only without an error. access_token is still required, and its absence throws
        // JSONException after success was already reported.
        return json.getString("access_token");
    }

    // Reports the same GET_TOKEN event as parseAccessTokenLogged, then accepts either of two
    // success shapes: an access token with its type, or an authorization code.
    @NonNull
    public final ExternalAccount parseTokenGrant(@NonNull final Response response)
            throws IOException, JSONException,
            MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);

        final Map<String, String> eventParams = new ArrayMap<>();

        try {
            final String error = json.optString("error", null);
            if (error != null) {
                eventParams.put("success", "0");
                eventParams.put("error", error);
                if(error.equals("invalid_grant")) {
                    throw new MissingValueException();
                }
                throwApiError(error);
            } else {
                eventParams.put("success", "1");
                eventParams.put("uid", json.optString("uid"));
            }
        } finally {
            reporter.reportEvent(Events.Core.GET_TOKEN, eventParams);
        }

        // All three reads are optional, so absent keys become "" or 0; expires_in defaults to 0.
        String accessToken = json.optString("access_token");
        String tokenType = json.optString("token_type");
        long expiresIn = json.optLong("expires_in");

        // A token result needs both access_token and token_type non-empty; with only one of them
        // the method falls through and looks for code.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType)) {
            return new ExternalAccount(accessToken, tokenType, expiresIn);
        }

        String code = json.optString("code");
        if (!TextUtils.isEmpty(code)) {
            return new ExternalAccount(code);
        }

        // Reached when neither shape is present: for example {"uid":"1"} reports success 1 and
        // still ends here with JSONException.
        throw new JSONException("access_token or code should be in response");
    }

    /**
     * Parses response containing account info.
     *
     * @param response containing account info
     * @return UserInfo null is returned if ResponseCode == {@link HttpsURLConnection#HTTP_NOT_MODIFIED}
     */
    @Nullable
    public final UserInfo2 parseAccountInfo(@NonNull final Response response)
            throws IOException, JSONException,
            MissingValueException, ServerResponseException {

        // A 304 returns null before any body is read, so no error check runs and no UserInfo2 is
        // built.
        if (response.code() == HttpsURLConnection.HTTP_NOT_MODIFIED) {
            return null;
        }

        // The raw body string is kept because UserInfo2 is built from both the parsed object and
        // the original text.
        String body = readBody(response);
        JSONObject json = toJsonObject(body);

        // With a null event, checkAndLog only runs checkErrors and reports nothing.
        checkAndLog(json, null);

        // The current time in seconds and the ETag header, which is null when absent, are passed
        // along with the body.
        return UserInfo2.fromJsonParts(json, body, DefaultHelper.getCurrentSeconds(), response.header("ETag"));
    }

    /**
     * Parses response containing id.
     *
     * @param response containing json with id.
     * @return id as string.
     */
    @NonNull
    public static String parseUserId(@NonNull final Response response)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);
        checkErrors(json);
        return json.getString("id");
    }

    /**
     * Parses response containing country.
     *
     * @param response containing a list of countries.
     * @return first country code.
     */
    @NonNull
    public static String parseCountry(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);
        // checkErrorCode maps invalid-track errors to UnknownApiException and others to
        // ServerResponseException; unlike checkErrors it has no oauth_token.invalid case.
        checkErrorCode(json);

        // Only the first country is returned; an empty or missing country array throws
        // JSONException.
        return json.getJSONArray("country").getString(0);
    }

    /**
     * Parses response containing the first validation error.
     *
     * @param response containing validation errors.
     * @return first validation error.
     */
    @Nullable
    public static String parseValidationErrors(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {
        final JSONObject json = parseJson(response);
        checkErrorCode(json);
        // Returns null only when validation_errors is absent. An empty array yields "", because
        // getErrorAt falls back to optString, and an object entry becomes field.code.
        return getFirstError(json, "validation_errors");
    }

    /**
     * Parses response containing logins.
     *
     * @param response containing json with logins.
     * @return logins as list of strings.
     */
    @NonNull
    public static List<String> parseLogins(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);
        checkErrorCode(json);

        final JSONArray loginsArray = json.getJSONArray("logins");
        final int loginsCount = loginsArray.length();

        List<String> logins = new ArrayList<>();
        for (int i = 0; i < loginsCount; i++) {
            logins.add(loginsArray.getString(i));
        }

        // The result is wrapped as unmodifiable, so callers cannot add or remove logins.
        return Collections.unmodifiableList(logins);
    }

    /**
     * Parses response containing result of requesting {@code sms code}.
     *
     * @param response .
     * @return parsed data.
     */
    @NonNull
    public static SmsCodeResult parseSmsStatus(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            // Invalid-track errors are checked first and escape as UnknownApiException before the
            // switch sees them.
            throwIfRejected(apiError);
            // Some errors are normal outcomes rather than failures: a blocked or invalid number
            // carries the message, the sms limit maps to ofRequired and an already confirmed phone
            // to ofRetry. The default branch always throws, so nothing falls through to the delay
            // parsing.
            switch (apiError) {
            case "phone.blocked":
            case "number.invalid":
                return SmsCodeResult.ofMessage(apiError);
            case "sms_limit.exceeded":
                return SmsCodeResult.ofRequired();
            case "phone.confirmed":
                return SmsCodeResult.ofRetry();
            default:
                throwApiError(apiError);
            }
        }

        // deny_resend_until is read as whole seconds; for example 30 becomes 30000 ms before
        // computeResendDelay adjusts it for the server clock.
        final long delayInMs = TimeUnit.SECONDS.toMillis(json.getInt("deny_resend_until"));
        return SmsCodeResult.ofDelay(computeResendDelay(response, delayInMs));
    }

    /**
     * Parses response for code confirmation.
     *
     * @param response containing json with error code. Just to check
     * @return {@link ConfirmationResult}
     */
    @NonNull
    public static ConfirmationResult parseCodeConfirmation(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throwIfRejected(apiError);
            // code.invalid and the confirmations limit are returned as results. An invalid track
            // has already thrown UnknownApiException, and any other error throws
            // ServerResponseException.
            switch (apiError) {
            case "code.invalid":
                return ConfirmationResult.INCORRECT;
            case "confirmations_limit.exceeded":
                return ConfirmationResult.CONFIRMATIONS_LIMIT_EXCEEDED;
            default:
                throwApiError(apiError);
            }
        }

        checkErrorCode(json);

        // Reached only when errors is absent, since every non-null error above either returns or
        // throws.
        return ConfirmationResult.CORRECT;
    }

    /**
     * Parses response containing track_id.
     *
     * @param response containing track_id.
     * @return track_id
     */
    @NonNull
    public final String parseTrackId(@NonNull final Response response,
                                     @Nullable final Events.EventBase event)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);
        // When event is non-null, checkAndLog reports success true or false before any error
        // propagates; track_id is required afterwards.
        checkAndLog(json, event);
        return json.getString("track_id");
    }

    /**
     * Parses response containing code.
     *
     * @param response containing code.
     * @param eventBase event to report the result with, may be null
     * @return auth code
     */
    @NonNull
    public final AuthCode parseCodeTrack(@NonNull final Response response,
                                         @NonNull final Environment env, @Nullable final Events.EventBase eventBase)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);
        checkAndLog(json, eventBase);
        // code and an integer expires_in are required, and the code is bound to the passed
        // environment.
        final String code = json.getString("code");
        final int expiresIn = json.getInt("expires_in");
        return new AuthCode(env, code, expiresIn);
    }

    /**
     * Parses response containing account linkage status and offer delays.
     *
     * @param response .
     * @return status.
     */
    @NonNull
    public static Linkage parseRegistrationStatus(@NonNull final Response response)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            // An invalid token on this endpoint is reported as MissingValueException; every other
            // error becomes ServerResponseException.
            if (apiError.equals("yandex_token.invalid")) {
                throw new MissingValueException();
            } else {
                throwApiError(apiError);
            }
        }

        // Missing flags count as false, so the order decides the result: is_account_bound wins
        // over is_possible, and neither being true means DENIED.
        final LinkageStatus linkageStatus = json.optBoolean("is_account_bound") ? LinkageStatus.LINKED :
                json.optBoolean("is_possible") ? LinkageStatus.ALLOWED :
                        LinkageStatus.DENIED;

        final List<Integer> offerDelays = new ArrayList<>();
        // offer_delays is optional, and its absence gives an empty list; each element must be an
        // integer.
        final JSONArray offerDelaysJson = json.optJSONArray("offer_delays");
        if (offerDelaysJson != null) {
            for (int i = 0; i < offerDelaysJson.length(); i++) {
                offerDelays.add(offerDelaysJson.getInt(i));
            }
        }

        return Linkage.create(linkageStatus, offerDelays);
    }

    /**
     * Parses response that delivers status = ok if nothing went wrong
     *
     * @param response .
     */
    public static boolean checkOkStatus(@NonNull final Response response)
            throws IOException, JSONException, MissingValueException, ServerResponseException {

        final JSONObject json = parseJson(response);

        // Unlike checkErrors, every error here becomes ServerResponseException, including
        // oauth_token.invalid.
        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throwApiError(apiError);
        }

        final String status = json.getString("status");
        if (!TextUtils.equals(status, "ok")) {
            throw new ServerResponseException(status);
        }
        return true;
    }

    // Builds header flags from PASSPORT experiment entries and falls back to an empty map instead
    // of failing. A JSONException at any top-level step, or a status other than "ok", returns
    // HeaderMap.createEmpty(), while an IOException from reading the body still propagates.
    @NonNull
    public static HeaderMap parseExperiments(@NonNull final Response response) throws IOException {
        try {
            final JSONObject json = parseJson(response);
            final String status = json.getString("status");
            if (!TextUtils.equals(status, "ok")) {
                return HeaderMap.createEmpty();
            }

            final Map<String, String> headers = new HashMap<>();
            final JSONArray experiments = json.getJSONArray("experiments");
            for (int i = 0; i < experiments.length(); i++) {
                // Each experiment is parsed under its own catch, so one malformed entry is skipped
                // without losing the others. Flags already put from a failing entry stay in the
                // map.
                try {
                    final JSONObject experiment = experiments.getJSONObject(i);
                    final JSONObject passport = experiment.getJSONObject("PASSPORT");
                    final JSONArray flagsArray = passport.getJSONArray("flags");

                    for (int j = 0; j < flagsArray.length(); j++) {
                        final String flagExp = flagsArray.getString(j);
                        // The split limit of 2 keeps later "=" signs in the value: "a=b=c" gives
                        // key "a" and value "b=c". A flag without "=" yields one element, so
                        // pair[1] throws and the rest of that entry's flags are dropped. A
                        // repeated key keeps the last value.
                        final String[] pair = flagExp.split("=", 2);
                        headers.put(pair[0], pair[1]);
                    }
                } catch (Exception ignored) {
                    // do nothing
                }
            }

            return new HeaderMap(headers);
        } catch (JSONException e) {
            return HeaderMap.createEmpty();
        }
    }

    @NonNull
    public static AuthChallenge parseAuthMethods(@NonNull final Response response) throws IOException, JSONException {
        final JSONObject json = parseJson(response);

        // No error check is done here and every field is optional: track_id defaults to "", the
        // flags to false, primary_alias_type to -1 and masked_login to null.
        final String trackId = json.optString("track_id");
        final boolean canAuthorize = json.optBoolean("can_authorize");
        final boolean canRegister = json.optBoolean("can_register");
        final int primaryAliasType = json.optInt("primary_alias_type", -1);
        final String maskedLogin = json.optString("masked_login", null);

        final JSONArray methodsArray = json.optJSONArray("auth_methods");
        final List<String> methods = new ArrayList<>();
        if (methodsArray != null) {
            for (int i = 0; i < methodsArray.length(); i++) {
                methods.add(methodsArray.getString(i));
            }
        }

        // errors are kept as a list for the caller to inspect instead of being thrown; the list is
        // null when the array is absent or empty.
        List<String> errors = getErrorList(json, "errors");

        final JSONObject phoneNumberJson = json.optJSONObject("phone_number");
        // phone_number itself is optional, but when present it must contain international.
        final String phoneInternational = phoneNumberJson != null ? phoneNumberJson.getString("international") : null;

        return new AuthChallenge(canAuthorize, canRegister, trackId, primaryAliasType, methods, errors, phoneInternational, maskedLogin);
    }

    /**
     * Parse json containing x_token, access_token and account info.
     *
     * @param response   json response
     * @param trackId    trackId passed to the thrown captcha and second step exceptions
     * @param passportId passportId to create new Token
     * @return session dependencies if status is ok
     * @throws ErrorResponseException  if captcha is required
     * @throws ServerException         if state is rfc_totp
     * @throws ServerResponseException if any other error was reported
     */

    @NonNull
    public static SessionDependencies parseAuthResult(@NonNull final Response response,
                                                      @Nullable final String trackId,
                                                      @Nullable final String passportId)
            throws IOException, JSONException,
            ErrorResponseException, ServerResponseException, ServerException {
        // The body is kept as text because UserInfo2 is built from the raw string, not from the
        // JSONObject.
        String body = readBody(response);
        JSONObject json = toJsonObject(body);

        // status is required, and its value decides between building the session and mapping
        // errors.
        final String checkPath = json.getString("status");

        if ("ok".equals(checkPath)) {

            // x_token is required on success.
            final NullableString xToken = NullableString.of(json.getString("x_token"));
            json.remove("x_token");

            Token2 token = null;
            String tokenValue = json.optString("access_token");
            if (tokenValue != null) {
                token = Token2.create(tokenValue, passportId);
            }
            json.remove("access_token");

            // The user info is parsed from the original body text together with the current time
            // in seconds.
            UserInfo2 userInfo = UserInfo2.fromBodyAndTime(body, DefaultHelper.getCurrentSeconds());
            return new SessionDependencies(xToken, userInfo, token);
        } else {
            // For a status other than "ok", errors are matched in priority order against the whole
            // list, not only its first element: captcha first, then the rfc_totp state, then
            // one-time-password errors, otherwise the first error. For example
            // ["password.not_matched","captcha.required"] raises the captcha exception.
            List<String> errors = getErrorList(json, "errors");
            String rfcTotpState = json.optString("state", null);
            // captcha_image_url defaults to "" when absent, and the passed trackId goes into the
            // captcha, second-step and account exceptions.
            String captchaUrl = json.optString("captcha_image_url");

            if (errors != null && errors.size() > 0) {
                if (errors.contains("captcha.required")) {
                    throw new ErrorResponseException("captcha.required", null, captchaUrl, trackId);
                } else if ("rfc_totp".equals(rfcTotpState)) {
                    throw new ServerException(errors.get(0), null, trackId);
                } else if (errors.contains("rfc_otp.invalid")
                        || errors.contains("otp.empty")) {
                    throw new AccountException(errors.get(0), trackId);
                } else {
                    throw new ServerResponseException(errors.get(0));
                }
            }

            // With no usable errors, the status value itself becomes the message.
            throw new ServerResponseException(checkPath);
        }
    }

    /**
     * Parses response containing language.
     *
     * @param response containing language.
     */
    @NonNull
    public static String parseLanguage(@NonNull final Response response) throws IOException,
            JSONException, ServerResponseException {
        final JSONObject json = parseJson(response);

        // Errors here are read from an array named "error", not "errors", and any of them is
        // thrown as ServerResponseException.
        @Nullable String apiError = getFirstError(json, "error");
        if (apiError != null) {
            throw new ServerResponseException(apiError);
        }

        return json.getString("language");
    }

    /**
     * Parses response containing phone.
     *
     * @param response containing phone.
     */
    @NonNull
    public static String parsePhoneNumber(@NonNull final Response response) throws IOException,
            JSONException, ServerResponseException {
        final JSONObject json = parseJson(response);

        @Nullable String apiError = getFirstError(json, "error");
        if (apiError != null) {
            throw new ServerResponseException(apiError);
        }

        // Returns the e164 form; both phone_number and its e164 field are required.
        return json.getJSONObject("phone_number").getString("e164");
    }

    @NonNull
    public static List<LoginData> parseAccounts(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {
        final JSONObject json = parseJson(response);

        @Nullable String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throw new ServerResponseException(apiError);
        }

        JSONArray accounts = json.getJSONArray("accounts");

        List<LoginData> result = new ArrayList<>();
        for (int i = 0; i < accounts.length(); i++) {
            // Each account must have uid, login and avatar_url, so one incomplete entry fails the
            // whole list with JSONException.
            JSONObject account = accounts.getJSONObject(i);
            result.add(new LoginData(
                    account.getString("uid"),
                    account.getString("login"),
                    account.getString("avatar_url")
            ));
        }
        return result;
    }

    /**
     * Parses response containing x_token, access_token and account info.
     *
     * @return session dependencies built from x_token, access_token and account info.
     */
    @NonNull
    public static SessionDependencies parseAccountToken(@NonNull final Response response,
                                                        @Nullable final String passportId)
            throws IOException, JSONException, ServerResponseException {
        // Unlike parseAuthResult, access_token is required here and UserInfo2 is built from the
        // raw body with no ETag. On failure only the first error, or else the status, is reported.
        String body = readBody(response);
        JSONObject json = toJsonObject(body);

        String status = json.getString("status");
        if ("ok".equals(status)) {
            NullableString xTokenNullable = NullableString.of(json.getString("x_token"));
            json.remove("x_token");

            Token2 token = Token2.create(json.getString("access_token"), passportId);
            json.remove("access_token");

            UserInfo2 userInfo = UserInfo2.fromBodyAndETag(body, null);

            return new SessionDependencies(xTokenNullable, userInfo, token);
        } else {
            List<String> errors = getErrorList(json, "errors");
            if (errors != null && errors.size() > 0) {
                throw new ServerResponseException(errors.get(0));
            }

            throw new ServerResponseException(status);
        }
    }

    /**
     * Parses response containing track id, resend delay and phone number.
     *
     * @param response containing json with errors, track_id, deny_resend_until and number.
     * @return parsed track id, resend delay and international phone number.
     */
    @NonNull
    public static Token parseTrackWithNumber(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            // oauth_token.invalid becomes MissingValueException before any other error becomes
            // ServerResponseException.
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        final String trackId = json.getString("track_id");
        // Uses the same seconds-to-milliseconds conversion and clock adjustment as parseSmsStatus.
        // The number object with its international field is required.
        final long delayInMs = TimeUnit.SECONDS.toMillis(json.getInt("deny_resend_until"));
        final String international = json.getJSONObject("number").getString("international");
        return new Token(trackId, computeResendDelay(response, delayInMs), international);
    }

    /**
     * Parses response and checks it for errors.
     *
     * @param response containing json with result.
     * @throws ServerResponseException if an error is returned.
     * @throws MissingValueException   if the error is "oauth_token.invalid"
     */
    public static void checkErrorsAndCode(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {
        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");

        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        checkErrorCode(json);
    }

    /**
     * Parses response containing track id, person names and state.
     *
     * @param response containing json with errors, track id, account and state.
     * @return parsed track id, first name, last name and state.
     * @throws ServerResponseException if an error is returned.
     * @throws MissingValueException   If the error is "oauth_token.invalid"
     */
    @NonNull
    public static TrackInfo parseTrackAndPerson(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");

        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        final String trackId = json.getString("track_id");

        final JSONObject account = json.getJSONObject("account");
        final JSONObject person = account.getJSONObject("person");
        // Names may be absent and become null, but track_id, account.person and state are
        // required.
        final String firstname = person.optString("firstname", null);
        final String lastname = person.optString("lastname", null);
        String state = json.getString("state");

        return new TrackInfo(trackId, firstname, lastname, state);
    }

    /**
     * Parses response containing simple error/status fields.
     *
     * @param response containing json with error/status fields.
     * @throws ServerResponseException if an error is returned or the status is not "ok".
     * @throws MissingValueException   If the error is "oauth_token.invalid"
     */
    public static void checkOkStatusWithErrors(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");

        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        String status = json.getString("status");
        if (!status.equals("ok")) {
            throw new ServerResponseException(status);
        }
    }

    /**
     * Parses response containing simple error/status fields.
     *
     * @param response containing json with error/status fields.
     * @throws ServerResponseException if an error is returned or the status is not "ok".
     * @throws MissingValueException   If the error is "oauth_token.invalid"
     */
    public static void checkOkStatusOnly(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {
        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");

        // всё плохо
        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        String status = json.getString("status");
        // всё плохо
        if (!status.equals("ok")) {
            throw new ServerResponseException(status);
        }
    }

    /**
     * Parses response containing simple error/status fields and account profile.
     *
     * @param response containing json with error/status fields and account.
     * @return PersonProfile created from the account data.
     * If name is absent in json "displayName" in the returned object will be null.
     * @throws ServerResponseException if an error is returned or the status is not "ok".
     * @throws MissingValueException   If the error is "oauth_token.invalid"
     */
    @NonNull
    public static PersonProfile parseAccountProfile(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");

        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }

        String status = json.getString("status");
        if (!status.equals("ok")) {
            throw new ServerResponseException(status);
        }

        JSONObject account = json.getJSONObject("account");
        // The display_name and person objects are required, while each of their text fields falls
        // back to null.
        JSONObject display_name = account.getJSONObject("display_name");
        String displayName = display_name.optString("name", null);

        JSONObject person = account.getJSONObject("person");
        String firstName = person.optString("firstname", null);
        String lastName = person.optString("lastname", null);
        String birthday = person.optString("birthday", null);
        String genderString = person.optString("gender", null);

        // Only the keys of display_names are collected, not their values. An absent object gives a
        // null list, and an empty one gives an empty list.
        JSONObject displayNames = account.optJSONObject("display_names");
        List<String> displayNamesList;
        if (displayNames == null) {
            displayNamesList = null;
        } else {
            Iterator<String> jsonIterator = displayNames.keys();
            displayNamesList = new ArrayList<>();
            while (jsonIterator.hasNext()) {
                String displayNameString = jsonIterator.next();
                displayNamesList.add(displayNameString);
            }
        }

        PassportPersonProfile.PassportGender gender = null;
        // gender stays null when absent; otherwise PassportGender.from maps the text.
        if (genderString != null) {
            gender = PassportPersonProfile.PassportGender.from(genderString);
        }

        return new PersonProfile(displayName, firstName, lastName, birthday, gender, displayNamesList);
    }

    /**
     * Parses response containing track id only.
     *
     * @param response containing json with only track id.
     * @return track id
     */
    @NonNull
    public static String parseTrackIdOnly(@NonNull final Response response) throws
            IOException, JSONException, MissingValueException, ServerResponseException {
        final JSONObject json = parseJson(response);
        // Because checkErrors is used, oauth_token.invalid surfaces as MissingValueException
        // before track_id is read.
        checkErrors(json);
        return json.getString("track_id");
    }

    @NonNull
    public static DeviceCode parseDeviceCode(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException {
        final JSONObject json = parseJson(response);

        // This endpoint reports failure as a plain "error" string, and any present value,
        // including "", is thrown.
        String error = json.optString("error", null);
        if (error != null) {
            throwApiError(error);
        }

        // verification_url is optional; device_code, user_code and the integers interval and
        // expires_in are required.
        return new DeviceCode(json.getString("device_code"),
                json.getString("user_code"),
                json.optString("verification_url", null),
                json.getInt("interval"),
                json.getInt("expires_in"));
    }

    /**
     * Parses response and checks only its errors.
     *
     * @param response containing json with errors.
     * @throws ServerResponseException if an error is returned.
     */
    public static void checkErrorsOnly(@NonNull final Response response) throws IOException, JSONException, ServerResponseException {

        final JSONObject json = parseJson(response);

        // There are no special cases here: even oauth_token.invalid or an invalid track becomes
        // ServerResponseException, and status is not checked.
        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throwApiError(apiError);
        }
    }

    /**
     * Parses response generally containing json with simple error.
     * It just checks that request got status "ok".
     *
     * @param response containing json with simple error/status parameters.
     * @return always null if request was successful. throws exceptions in other cases.
     */
    @Nullable
    public static Void checkStatusVoid(@NonNull final Response response)
            throws IOException, JSONException, ServerResponseException, MissingValueException, UnknownApiException {

        final JSONObject json = parseJson(response);

        @Nullable final String apiError = getFirstError(json, "errors");
        // The checks run in a fixed order: invalid token, then invalid track, then the generic
        // error.
        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwIfRejected(apiError);
            throwApiError(apiError);
        }

        final String status = json.getString("status");
        if (!status.equals("ok")) {
            throw new ServerResponseException(status);
        }

        // Void can only be null, so success is signalled by returning normally.
        return null;
    }

    @NonNull
    private static String readBody(@NonNull final Response response) throws IOException {
        @Nullable ResponseBody body = response.body();
        // string() reads the whole body, and the response is closed right after, so no later call
        // can read it again.
        String bodyString = body != null ? body.string() : null;
        response.close();

        // A missing body becomes an IOException rather than a null result.
        if (bodyString == null) {
            throw new IOException("empty response body");
        }
        return bodyString;
    }

    @NonNull
    private static JSONObject parseJson(@NonNull final Response response) throws IOException, JSONException {
        // A body that is not a JSON object, such as a top-level array, throws JSONException.
        return new JSONObject(readBody(response));
    }

    // Parses text already read by readBody, for callers that also need the raw string.
    @NonNull
    private static JSONObject toJsonObject(@NonNull final String data) throws IOException, JSONException {
        return new JSONObject(data);
    }

    // Throws for the first entry of errors: UnknownApiException for an invalid track,
    // ServerResponseException for anything else. An absent array passes.
    private static void checkErrorCode(@NonNull final JSONObject json) throws JSONException, ServerResponseException {
        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throwIfRejected(apiError);
            throwApiError(apiError);
        }
    }

    // Runs checkErrors and, when an event is given, reports whether it passed. success becomes
    // true only after checkErrors returns, and the finally block reports before any exception
    // propagates. For example errors ["x"] reports success false, then throws
    // ServerResponseException("x").
    private void checkAndLog(@NonNull final JSONObject json, @Nullable final Events.EventBase event) throws JSONException, MissingValueException, ServerResponseException {

        boolean success = false;
        try {
            checkErrors(json);
            success = true;
        } finally {
            if (event != null) {
                final Map<String, String> eventParams = Events.successParams(success);
                reporter.reportEvent(event, eventParams);
            }
        }
    }

    // Throws for the first entry of errors: MissingValueException for oauth_token.invalid,
    // ServerResponseException otherwise. An absent array passes.
    private static void checkErrors(@NonNull final JSONObject json)
            throws JSONException, MissingValueException, ServerResponseException {

        @Nullable final String apiError = getFirstError(json, "errors");
        if (apiError != null) {
            throwIfTokenInvalid(apiError);
            throwApiError(apiError);
        }
    }

    // UnknownApiException is thrown without a throws clause, so it must be unchecked and passes
    // through callers that do not declare it.
    private static void throwIfRejected(@NonNull final String apiError) {
        if (InvalidTrackErrors.isInvalidTrack(apiError)) {
            throw new UnknownApiException();
        }
    }

    // Only the exact code oauth_token.invalid matches; a field-prefixed form built by getErrorAt
    // does not.
    private static void throwIfTokenInvalid(@NonNull final String apiError) throws MissingValueException {
        if (apiError.equals("oauth_token.invalid")) {
            throw new MissingValueException();
        }
    }

    // Always throws, but it is declared void, so callers such as switch defaults rely on it never
    // returning rather than on the compiler.
    private static void throwApiError(@NonNull final String apiError) throws ServerResponseException {
        throw new ServerResponseException(apiError);
    }

    // Returns null only when the named key is absent or not an array. An empty array gives "",
    // because getErrorAt falls back to optString.
    @Nullable
    private static String getFirstError(@NonNull final JSONObject responseJson,
                                        @NonNull final String errorsArrayName)
            throws JSONException {

        final JSONArray errorsArray = responseJson.optJSONArray(errorsArrayName);
        return errorsArray == null ? null : getErrorAt(errorsArray, 0);
    }

    // Collects every entry in getErrorAt form and returns null rather than an empty list when the
    // array is absent or empty, so callers test for null before size.
    @Nullable
    private static List<String> getErrorList(@NonNull final JSONObject responseJson,
                                             @NonNull final String errorsArrayName)
            throws JSONException {

        final JSONArray errorsArray = responseJson.optJSONArray(errorsArrayName);
        if (errorsArray == null) {
            return null;
        }

        List<String> errors = new ArrayList<>();

        final int size = errorsArray.length();
        for (int i = 0; i < size; ++i) {
            String error = getErrorAt(errorsArray, i);
            if (error != null) {
                errors.add(error);
            } else {
                return null;
            }
        }

        return errors.size() > 0 ? errors : null;
    }

    // Object entries need both code and field and become field.code, or just code when field is
    // empty: {"field":"phone","code":"invalid"} gives "phone.invalid". Other entries are returned
    // through optString, which yields "" when the index is out of range.
    @Nullable
    private static String getErrorAt(@NonNull final JSONArray array, int index) throws JSONException {
        final JSONObject obj = array.optJSONObject(index);
        if (obj != null) {
            String code = obj.getString("code");
            String field = obj.getString("field");
            return TextUtils.isEmpty(field) ? code : field + "." + code;
        } else {
            return array.optString(index);
        }
    }

    // Shifts a delay by the gap between the server's Date header and the device clock: with a
    // 30000 ms delay and a server clock 2000 ms ahead, the result is 28000. Without a Date header
    // the offset is the difference of two currentTimeMillis calls, which is near zero.
    private static long computeResendDelay(@NonNull final Response response,
                                           final long delay) {
        Date date = response.headers().getDate("Date");
        long offset = date != null ? date.getTime() : System.currentTimeMillis();
        offset -= System.currentTimeMillis();
        return delay - offset;
    }

}
