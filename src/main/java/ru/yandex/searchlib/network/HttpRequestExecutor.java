/*
 * Runs HTTP requests over HttpURLConnection. A Builder sets optional timeouts and an ordered list
 * of interceptors. executeRequest opens the request's URL, asks for gzip and rejects any non-200
 * code. It then unwraps gzip, passes the body through each interceptor in turn and hands the final
 * stream to the request's parser. executeAsync runs the same path on a caller-supplied executor
 * and reports the outcome to an optional listener.
 */
package ru.yandex.searchlib.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import ru.yandex.searchlib.util.Log;

public class HttpRequestExecutor<RESP extends Response> {

    private static final String TAG = "SearchLib:HttpRequestExecutor";

    /**
     * Sentinel meaning the timeout was never set, so the connection keeps its default.
     */
    private static final int UNSET = -1;

    private final int mConnectTimeout;
    private final int mReadTimeout;

    /**
     * Null when no interceptor was added; executeRequest then skips the interceptor step.
     */
    @Nullable
    private final List<Interceptor> mInterceptors;

    public static class Builder<RESP extends Response> {

        private int mConnectTimeout = UNSET;
        private int mReadTimeout = UNSET;

        @Nullable
        private List<Interceptor> mInterceptors;

        /**
         * Package-private, so code outside the package gets a builder through builder() or
         * NetworkExecutorProvider.
         */
        Builder() {
        }

        public Builder<RESP> connectTimeout(int connectTimeout) {
            mConnectTimeout = connectTimeout;
            return this;
        }

        public Builder<RESP> readTimeout(int readTimeout) {
            mReadTimeout = readTimeout;
            return this;
        }

        /**
         * Sets both timeouts to one value; a later connectTimeout or readTimeout call overrides
         * the matching one.
         */
        public Builder<RESP> timeout(int timeout) {
            mReadTimeout = timeout;
            mConnectTimeout = timeout;
            return this;
        }

        /**
         * The list is created on first use, and interceptors run in the order they were added.
         */
        public Builder<RESP> addInterceptor(@NonNull Interceptor interceptor) {
            if (mInterceptors == null) {
                mInterceptors = new ArrayList<>();
            }
            mInterceptors.add(interceptor);
            return this;
        }

        /**
         * The builder's list reference goes straight to the executor, so interceptors added to
         * this builder after build() also reach the built executor.
         */
        public HttpRequestExecutor<RESP> build() {
            return new HttpRequestExecutor<>(mConnectTimeout, mReadTimeout, mInterceptors);
        }

    }

    public static <RESP extends Response> Builder<RESP> builder() {
        return new Builder<>();
    }

    private HttpRequestExecutor(int connectTimeout, int readTimeout, @Nullable List<Interceptor> interceptors) {
        mConnectTimeout = connectTimeout;
        mReadTimeout = readTimeout;
        mInterceptors = interceptors;
    }

    /**
     * The parser reads the body inside the try, before the finally disconnects the connection. A
     * parser that returned a lazily read stream would find it closed. Any status other than 200
     * throws BadResponseCodeException, even other 2xx codes.
     */
    @NonNull
    public RESP executeRequest(@NonNull final Request<RESP> request)
            throws IOException, BadResponseCodeException, Parser.IncorrectResponseException, InterruptedException {
        long startTime = System.currentTimeMillis();

        HttpURLConnection connection = null;

        String url = null;

        try {
            // getUrl may throw InterruptedException before any connection exists. url then stays
            // null, and the finally block logs "null".
            url = request.getUrl().toString();

            Log.d(TAG, "execute request for: " + url);

            connection = (HttpURLConnection) new URL(url).openConnection();

            if (mConnectTimeout != UNSET) {
                connection.setConnectTimeout(mConnectTimeout);
            }

            if (mReadTimeout != UNSET) {
                connection.setReadTimeout(mReadTimeout);
            }

            // Asking for gzip is why fixStream must run before the body reaches interceptors or
            // the parser.
            connection.setRequestProperty("accept-encoding", "gzip");
            connection.setRequestMethod(request.getMethod());
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new BadResponseCodeException(responseCode);
            }

            InputStream bis = fixStream(connection, connection.getInputStream());

            if (mInterceptors != null) {
                // Each interceptor receives the stream returned by the previous one, so the last
                // one decides what the parser reads.
                for (Interceptor interceptor : mInterceptors) {
                    bis = interceptor.intercept(connection, bis);
                }
            }

            final Parser<RESP> parser = request.getResponseParser();
            return parser.parse(bis);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

            // The elapsed time covers URL building, connection, interceptors and parsing, and is
            // logged whether the call succeeded or threw.
            if (Log.isEnabled()) {
                final long endTime = System.currentTimeMillis();
                Log.d(TAG, "Finished request: " + url + " in " + (endTime - startTime) + " ms");
            }
        }
    }

    /**
     * The listener is called on the executor's thread. InterruptedException and exceptions thrown
     * by the listener skip onError but still surface through the returned Future.
     */
    public Future<RESP> executeAsync(@NonNull final ExecutorService executorService,
                                     @NonNull final Request<RESP> request,
                                     @Nullable final ResponseListener<RESP> listener) {
        return executorService.submit(new Callable<RESP>() {
            @Override
            public RESP call() throws Exception {
                try {
                    final RESP resp = executeRequest(request);
                    if (listener != null) {
                        listener.onSuccess(resp);
                    }
                    return resp;
                } catch (IOException | BadResponseCodeException | Parser.IncorrectResponseException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    throw e;
                }
            }
        });
    }

    @NonNull
    private InputStream fixStream(@NonNull HttpURLConnection connection, @NonNull InputStream stream) throws IOException {
        // Wraps only when the server declared exactly "gzip" and the stream is not already a
        // GZIPInputStream, so the body is never decompressed twice.
        if ("gzip".equals(connection.getContentEncoding()) && !(stream instanceof GZIPInputStream)) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }

    /**
     * Carries the HTTP status that made executeRequest fail, so callers can tell, for example, a
     * 404 from a 503.
     */
    public static class BadResponseCodeException extends Exception {

        private final int mResponseCode;

        BadResponseCodeException(int responseCode) {
            super("Bad response code: " + responseCode);
            mResponseCode = responseCode;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

    }

    /**
     * Gets either the parsed response or the IO, status-code or parse exception from executeAsync.
     */
    public interface ResponseListener<RESP extends Response> {

        void onSuccess(RESP response);

        void onError(Exception exception);

    }

}
