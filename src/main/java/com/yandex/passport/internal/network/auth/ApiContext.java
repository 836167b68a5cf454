/*
 * Sends the passport's backend requests for one environment and turns the answers into results.
 * The request builder makes a Request, execute runs it on the shared OkHttp client, and a static
 * or instance parser of the backend client reads the Response. Sign-in requests add the
 * environment's client id and secret. fetchToken and requestToken rewrap a refused grant as
 * InvalidGrantException, and the sign-in callables of this package are run through requestToken.
 * The request factory is made from the same request builder, so both start from the same
 * environment's base.
 */
package com.yandex.passport.internal.network.auth;

import android.net.Uri;

import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.Linkage;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.UserInfo2;
import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.api.RequestBuilder2;
import com.yandex.passport.internal.network.error.ApiErrorException;
import com.yandex.passport.internal.network.error.InvalidGrantException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.tracking.AuthChallenge;
import com.yandex.passport.internal.network.request.RequestFactory;
import com.yandex.passport.internal.network.tracking.RegistrationResult;
import com.yandex.passport.internal.tracking.SessionDependencies;
import com.yandex.passport.internal.tracking.SmsCodeResult;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The passport's backend for one environment: it sends the requests that its request builders make
 * with the application's HTTP client and the environment's client credentials, and the backend
 * client reads the answers.
 */
public class ApiContext {
    /**
     * Every request of this class goes through execute and so through this one client.
     */
    private final OkHttpClient okHttpClient;
    public final RequestBuilder2 requestBuilder;
    public final RequestFactory requestFactory;
    public final ClientCredentials clientCredentials;
    public final BackendClient backendClient;
    /**
     * Receives every network failure of execute before it is thrown on.
     */
    private final ErrorMapper errorMapper;

    public ApiContext(OkHttpClient okHttpClient, RequestBuilder2 requestBuilder, ClientCredentials clientCredentials,
                      BackendClient backendClient, ErrorMapper errorMapper) {
        this.okHttpClient = okHttpClient;
        this.requestBuilder = requestBuilder;
        // Built here rather than passed in, so TokenRequests starts from the very builder that
        // this context's other requests use.
        this.requestFactory = new RequestFactory(requestBuilder);
        this.clientCredentials = clientCredentials;
        this.backendClient = backendClient;
        this.errorMapper = errorMapper;
    }

    /**
     * Sends the request; a failure on the way is reported and thrown.
     */
    public Response execute(Request request) throws IOException {
        try {
            // An answer with an HTTP error status is still returned here. Only transport failures
            // reach the catch; the status is not checked in this method.
            return okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            // The mapper receives only the URL's encoded path, without host or query, together
            // with the exception. That same exception is then rethrown unchanged.
            errorMapper.reportNetworkError(request.url().encodedPath(), e);
            throw e;
        }
    }

    /**
     * The account's info; null when the server says that the info with this ETag is still current.
     */
    public UserInfo2 getUserInfo(NullableString masterToken, String eTag)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        // The token's required value is read before the request is built, so a failure there
        // happens before anything is sent. parseAccountInfo is an instance method, unlike the
        // static parsers used below.
        return backendClient.parseAccountInfo(execute(requestBuilder.getAccountShortInfoRequest(masterToken.getRequiredValue(), eTag)));
    }

    public UserInfo2 getUserInfo(NullableString masterToken)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        // Sends the same request with a null ETag.
        return getUserInfo(masterToken, null);
    }

    /**
     * The language that the backend's texts (SMS, letters) come in for the device's language.
     */
    public String getLanguage(String trackId, String deviceLanguage)
            throws IOException, JSONException, ServerResponseException {
        // parseLanguage is static on BackendClient, so this answer does not depend on the
        // context's backend client instance.
        return BackendClient.parseLanguage(execute(requestBuilder.getMobileLanguageRequest(trackId, deviceLanguage)));
    }

    public String getCountry(String trackId) throws IOException, JSONException, ServerResponseException {
        return BackendClient.parseCountry(execute(requestBuilder.getCountrySuggestRequest(trackId)));
    }

    public List<String> getLoginSuggestions(String trackId, String login, String language, String firstName,
                                            String lastName) throws IOException, JSONException, ServerResponseException {
        return BackendClient.parseLogins(execute(requestBuilder.getLoginSuggestRequest(trackId, login, language, firstName, lastName)));
    }

    /**
     * Sends a token request and gives the master token it answers with. A refused grant comes back
     * as InvalidGrantException, naming the grant.
     */
    public String fetchToken(Request request, String grant, boolean relogin)
            throws IOException, JSONException, ServerResponseException {
        try {
            // Only the value of the parsed access token is returned; the rest of the parsed answer
            // is dropped.
            return BackendClient.parseAccessToken(execute(request)).value;
        } catch (ApiErrorException e) {
            // Only ApiErrorException is rewritten; IOException, JSONException and other
            // ServerResponseExceptions pass through unchanged. InvalidGrantException is itself a
            // ServerResponseException, so it fits the declared throws. Example: grant device_code
            // with description expired gives the message "device_code: expired".
            throw new InvalidGrantException(grant + ": " + e.description);
        }
    }

    /**
     * Runs a sign-in request and gives its answer; a refused grant comes back as
     * InvalidGrantException, naming the grant.
     */
    public SessionDependencies requestToken(Callable<?> request, String grant, boolean relogin) throws Exception {
        // Anything the callable throws other than ApiErrorException propagates as it is, hence
        // throws Exception.
        try {
            // The cast trusts the callable: one that answers with another type fails here with
            // ClassCastException, which the catch does not turn into InvalidGrantException.
            return (SessionDependencies) request.call();
        } catch (ApiErrorException e) {
            throw new InvalidGrantException(grant + ": " + e.description);
        }
    }

    public SmsCodeResult sendSmsCode(String trackId, String phoneNumber, String language, String country,
                                     String packageName) throws IOException, JSONException, ServerResponseException {
        return BackendClient.parseSmsStatus(execute(requestBuilder.getPhoneConfirmSubmitRequest(trackId, phoneNumber, language, country, packageName)));
    }

    /**
     * A master token for the login and password (with the captcha's answer for the track that
     * asked for one).
     */
    public String authorizeByPassword(String login, String password, String captchaAnswer, String trackId)
            throws IOException, JSONException, ApiErrorException, ServerResponseException {
        // parseTokenAndUid gives a pair, and the value of its first element's token is returned;
        // the second element is not used. The id and secret come from this environment's client
        // credentials.
        return BackendClient.parseTokenAndUid(execute(requestBuilder.getPasswordTokenRequest(login, password, captchaAnswer,
                trackId, clientCredentials.getClientId(), clientCredentials.getClientSecret()))).first.value;
    }

    public AuthChallenge startAuthorization(String login, String phoneNumber, boolean forceRegister, String language,
                                            String packageName, String version) throws IOException, JSONException {
        // Uses this environment's client id and secret, as authorizeByPassword does.
        return BackendClient.parseAuthMethods(execute(requestBuilder.getAuthorizationStartRequest(login, phoneNumber,
                forceRegister, language, clientCredentials.getClientId(), clientCredentials.getClientSecret(), packageName, version)));
    }

    /**
     * The track's password; a refused one comes back as the server's first error code, and the
     * client token of the answer is clientId's.
     */
    public SessionDependencies submitPassword(String trackId, String password, String captchaAnswer, String clientId)
            throws IOException, JSONException, ApiErrorException, ServerResponseException {
        // The same trackId and clientId go both into the request and into parseAuthResult, which
        // builds the SessionDependencies from the answer together with them.
        return BackendClient.parseAuthResult(execute(requestBuilder.getPasswordSubmitRequest(trackId, password, captchaAnswer,
                clientId)), trackId, clientId);
    }

    public String createTrack(String type, String trackId, Map<String, String> params)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        // Only the track id of the answer is read.
        return BackendClient.parseTrackIdOnly(execute(requestBuilder.getTrackCreationRequest(type, trackId, params)));
    }

    /*
     * The requests below belong to the sign-in server's API, which the tree names no path for and
     * this build doesn't rebuild: each fails as an unreachable network does, with IOException, which
     * every caller already handles.
     */

    public SessionDependencies authorizePhonish(String trackId, String clientId) throws IOException {
        throw notInTree("phonish authorization");
    }

    public SessionDependencies register(String trackId, String login, String password, String firstName,
                                        String lastName, String clientId) throws IOException {
        throw notInTree("registration");
    }

    public RegistrationResult registerPhone(String phoneNumber, boolean validate, String language,
                                            UserCredentials credentials, boolean isRegistration) throws IOException {
        throw notInTree("phone registration");
    }

    public boolean checkLinkage(NullableString masterToken, NullableString otherMasterToken, Map<String, String> params)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        throw notInTree("account linkage");
    }

    public Linkage fetchLinkage(NullableString masterToken, NullableString otherMasterToken, Map<String, String> params)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        throw notInTree("account linkage status");
    }

    public String createTransfer(NullableString masterToken, NullableString destinationMasterToken,
                                        Map<String, String> params) throws IOException, JSONException, MissingValueException, ServerResponseException {
        throw notInTree("account transfer");
    }

    public void updatePersonProfile(NullableString masterToken, PersonProfile profile) throws IOException {
        throw notInTree("profile update");
    }

    public void uploadAvatar(NullableString masterToken, Uri avatar) throws IOException {
        throw notInTree("avatar upload");
    }

    public void confirmDeviceCode(NullableString masterToken, String deviceCode) throws IOException {
        throw notInTree("device code confirmation");
    }

    public void confirmTrackId(NullableString masterToken, String trackId) throws IOException {
        throw notInTree("track confirmation");
    }

    public void confirmCode(NullableString masterToken, String trackId, String code) throws IOException {
        throw notInTree("phone binding code");
    }

    public String submitRestoreLogin(String trackId, String phoneNumber, String country, String code,
                                     String language) throws IOException {
        throw notInTree("login restore");
    }

    public String authorizeByMail(Map<String, String> params) throws IOException {
        throw notInTree("mail (IMAP) authorization");
    }

    public String fetchMailProvider(String identifier) throws IOException {
        throw notInTree("mail provider lookup");
    }

    public String getAuthUrl(NullableString masterToken, String returnUrl) throws IOException {
        throw notInTree("authorized page URL");
    }

    public String fetchMailishToken(String taskId, String provider, Map<String, String> params) throws IOException {
        throw notInTree("mail OAuth task token");
    }

    private static IOException notInTree(String request) {
        return new IOException("The backend request for " + request + " is not part of this build");
    }
}
