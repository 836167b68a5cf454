package com.yandex.suggest;

/**
 * The request parameters wrapper.
 * It includes different kinds of session id.
 *
 * @see DeleteFromHistoryRequest
 * @see SuggestRequest
 */
public class RequestParameters {
    public final SuggestProviderInternal.Parameters parameters;

    final String requestId;
    final String sessionId;
    final String oauthToken;
    final String yandexUid;
    final String deviceId;
    final String uuid;

    /**
     * Instantiates a new Request parameters.
     *
     * @param parameters     the suggest parameters
     * @param requestId      the request id
     * @param sessionId      the session id
     * @param oauthToken     the oauth token
     * @param yandexUid      the yandex uid
     * @param deviceId       the device id
     * @param uuid           the user identification
     */
    public RequestParameters(final SuggestProviderInternal.Parameters parameters,
                             final String requestId,
                             final String sessionId,
                             final String oauthToken,
                             final String yandexUid,
                             final String deviceId,
                             final String uuid) {
        this.yandexUid = yandexUid;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        this.parameters = parameters;
        this.oauthToken = oauthToken;
        this.uuid = uuid;
        this.requestId = requestId;
    }
}
