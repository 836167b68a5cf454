package com.yandex.passport.internal.network.auth;

import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.UserInfo2;
import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.api.RequestBuilder2;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.network.request.RequestFactory;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The passport's backend for one environment: it sends the requests that its request builders make
 * with the application's HTTP client and the environment's client credentials, and the backend
 * client reads the answers.
 */
public class ApiContext {
    private final OkHttpClient okHttpClient;
    public final RequestBuilder2 requestBuilder;
    public final RequestFactory requestFactory;
    public final ClientCredentials clientCredentials;
    public final BackendClient backendClient;
    private final ErrorMapper errorMapper;

    public ApiContext(OkHttpClient okHttpClient, RequestBuilder2 requestBuilder, ClientCredentials clientCredentials,
                      BackendClient backendClient, ErrorMapper errorMapper) {
        this.okHttpClient = okHttpClient;
        this.requestBuilder = requestBuilder;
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
            return okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            errorMapper.reportNetworkError(request.url().encodedPath(), e);
            throw e;
        }
    }

    /**
     * The account's info; null when the server says that the info with this ETag is still current.
     */
    public UserInfo2 getUserInfo(NullableString masterToken, String eTag)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        return backendClient.parseAccountInfo(execute(requestBuilder.getAccountShortInfoRequest(masterToken.getRequiredValue(), eTag)));
    }

    public UserInfo2 getUserInfo(NullableString masterToken)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        return getUserInfo(masterToken, null);
    }

    /**
     * The language that the backend's texts (SMS, letters) come in for the device's language.
     */
    public String getLanguage(String trackId, String deviceLanguage)
            throws IOException, JSONException, ServerResponseException {
        return BackendClient.parseLanguage(execute(requestBuilder.getMobileLanguageRequest(trackId, deviceLanguage)));
    }
}
