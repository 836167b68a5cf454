package com.yandex.suggest;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The base {@link com.yandex.searchlib.network2.Request} class using for suggest client requests.
 *
 * @param <T> response type extended from BaseSuggestResponse
 */
public abstract class BaseSuggestRequest<T extends BaseSuggestResponse>
        implements Request<T> {
    /**
     * GET is the default; subclasses may override the method, body and content type.
     */
    public static final String REQUEST_METHOD_GET = "GET";

    private final JsonAdapterFactory<T> parserFactory;
    private final Uri uri;
    private final Map<String, String> headers;

    /**
     * Instantiates a new base suggest request.
     *
     * @param uri           the uri
     * @param headers       the headers
     * @param parserFactory the parser factory
     */
    protected BaseSuggestRequest(final Uri uri,
                                 final Map<String, String> headers,
                                 final JsonAdapterFactory<T> parserFactory) {
        this.uri = uri;
        this.headers = headers;
        this.parserFactory = parserFactory;
    }

    @NonNull
    @Override
    public final Uri getUri() throws InterruptedException {
        return uri;
    }

    @NonNull
    @Override
    public String getMethod() {
        return REQUEST_METHOD_GET;
    }

    @NonNull
    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @NonNull
    @Override
    public final Parser<T> getParser() {
        // Each call builds a new adapter, with the subclass's empty response as fallback for null
        // parses.
        return new SuggestResponseParser<T>(parserFactory.create(), createResponse());
    }

    /**
     * Creates the base response object.
     *
     * @return the specific response object
     */
    protected abstract T createResponse();

    /**
     * Base class for the suggest requests builders
     *
     * @param <R> the suggest response type.
     */
    public static abstract class BaseSuggestRequestBuilder<R extends BaseSuggestResponse>
            implements RequestBuilder<R> {
        private static final String USER_AGENT = "YandexSuggestSdk";
        private static final String YANDEX_HOST = "yandex.ru";
        protected final RequestParameters params;

        protected BaseSuggestRequestBuilder(final RequestParameters params) {
            this.params = params;
        }

        /**
         * @return base url used for the request
         */
        protected abstract String getBaseUrl();

        @NonNull
        @Override
        public final Request<R> build() {
            // Starts from the subclass base URL; extra query parameters are appended after the
            // headers are built.
            final Uri.Builder uriBuilder = Uri.parse(getBaseUrl()).buildUpon();

            // Header values accumulate in this map, so repeated names are merged by putHeader
            // rather than overwritten.
            final Map<String, String> headers = new HashMap<String, String>(4);
            putHeader(headers, "User-Agent", USER_AGENT, null);
            putHeader(headers, "Host", YANDEX_HOST, null);

            // Empty or null credentials are skipped so no blank headers are sent.
            if (!TextUtils.isEmpty(params.oauthToken)) {
                putHeader(headers, "Authorization", "OAuth " + params.oauthToken, null);
            }

            if (!TextUtils.isEmpty(params.yandexUid)) {
                // Both cookies share one header, e.g. "yandexuid=1; Session_id=2" when both are
                // set, in this order.
                putHeader(headers, "Cookie", "yandexuid=" + params.yandexUid, "; ");
            }

            if (!TextUtils.isEmpty(params.sessionId)) {
                putHeader(headers, "Cookie", "Session_id=" + params.sessionId, "; ");
            }

            appendCommonParameters(uriBuilder);

            return createRequest(uriBuilder.build(), headers);
        }

        /**
         * Creates the specific request for the suggest service.
         *
         * @param uri     request uri
         * @param headers http headers
         * @return the specific request
         */
        protected abstract Request<R> createRequest(Uri uri, Map<String, String> headers);

        /**
         * With a delimiter, a new value is appended to an existing one; without it, the value
         * replaces any previous one.
         */
        private static void putHeader(@NonNull Map<String, String> headers,
                                      @NonNull String name, String val, @Nullable String delimiter) {
            if (delimiter != null) {
                String exist = headers.get(name);
                if (exist != null) {
                    val = exist + delimiter + val;
                }
            }
            headers.put(name, val);
        }

        /**
         * Apply request params to target {@link android.net.Uri.Builder}.
         *
         * @param builder target builder
         */
        protected void appendCommonParameters(@NonNull final Uri.Builder builder) {
            // The request id is always sent, even when null; device id and uuid are sent only when
            // non-empty.
            builder.appendQueryParameter("suggest_reqid", params.requestId);
            if (!TextUtils.isEmpty(params.deviceId)) {
                builder.appendQueryParameter("device_id", params.deviceId);
            }
            if (!TextUtils.isEmpty(params.uuid)) {
                builder.appendQueryParameter("uuid", params.uuid);
            }
            builder.appendQueryParameter("srv", params.parameters.clientName);
        }
    }
}
